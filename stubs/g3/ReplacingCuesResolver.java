// Declares a library type that pasted library code names.
package g3;

public abstract class ReplacingCuesResolver {
    public static com.google.common.collect.Ordering CUES_DISPLAY_PRIORITY_COMPARATOR;
}
