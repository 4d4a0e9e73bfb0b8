// Declares a library type that pasted library code names.
package y0;

public class HelperInternal {
    public HelperInternal(android.widget.TextView a0) {}
}
