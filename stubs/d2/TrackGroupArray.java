// Declares a library type that pasted library code names.
package d2;

public class TrackGroupArray {
    public int length;
    public TrackGroupArray(g1.m1_2[] a0) {}
    public g1.m1_2 get(int a0) { throw new UnsupportedOperationException(); }
}
