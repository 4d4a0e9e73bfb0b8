// Declares a library type that pasted library code names.
package v6;

public abstract class Format {
    public static java.lang.Object CREATOR;
}
