// Declares a library type that pasted library code names.
package y0;

public class i_2 {
    public i_2(android.widget.TextView a0) {}
}
