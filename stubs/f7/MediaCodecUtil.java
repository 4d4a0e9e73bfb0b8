// Declares a library type that pasted library code names.
package f7;

public abstract class MediaCodecUtil {
    public static java.util.regex.Pattern PROFILE_PATTERN;
}
