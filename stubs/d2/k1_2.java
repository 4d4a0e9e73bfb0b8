// Declares a library type that pasted library code names.
package d2;

public class k1_2 {
    public int r;
    public k1_2(g1.TrackGroup[] a0) {}
    public g1.TrackGroup a(int a0) { throw new UnsupportedOperationException(); }
}
