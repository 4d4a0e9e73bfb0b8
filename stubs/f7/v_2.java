// Declares a library type that pasted library code names.
package f7;

public abstract class v_2 {
    public static java.util.regex.Pattern a;
}
