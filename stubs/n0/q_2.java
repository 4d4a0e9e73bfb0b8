// Declares a library type that pasted library code names.
package n0;

public class q_2 {
    public q_2(compat.CollectionInfoCompat a0) {}
}
