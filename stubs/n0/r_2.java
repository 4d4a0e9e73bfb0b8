// Declares a library type that pasted library code names.
package n0;

public class r_2 {
    public r_2(compat.CollectionInfoCompat a0) {}
}
