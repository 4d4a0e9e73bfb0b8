// Declares a library type that pasted library code names.
package sorting;

public class VariantComparator implements java.util.Comparator {
    public VariantComparator(int kind) {}
    public int compare(Object a, Object b) { throw new UnsupportedOperationException(); }
}
