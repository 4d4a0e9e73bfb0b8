// Declares a library type that pasted library code names.
package w1;

public abstract class HlsSampleStreamWrapper {
    public d2.TrackGroupArray Z;
    public abstract void s();
}
