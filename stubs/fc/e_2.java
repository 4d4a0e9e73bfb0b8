// Declares a library type that pasted library code names.
package fc;

public interface e_2 {
    java.lang.String l(android.content.Context a0);
}
