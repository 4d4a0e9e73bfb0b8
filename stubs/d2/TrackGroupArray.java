// Declares a library type that pasted library code names.
package d2;

public class TrackGroupArray {
    public int length;
    public TrackGroupArray(g1.TrackGroup[] a0) {}
    public g1.TrackGroup get(int a0) { throw new UnsupportedOperationException(); }
}
