// Declares a library type that pasted library code names.
package text;

public abstract class Charsets {
    public static java.nio.charset.Charset DEFAULT;
}
