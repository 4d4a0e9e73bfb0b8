// Declares a library type that pasted library code names.
package w1;

public abstract class HlsMediaPeriod {
    public w1.HlsMediaPeriod.Callback J;
    public int K;
    public java.lang.Object L;
    public w1.HlsSampleStreamWrapper[] M;
    public interface Callback { void E(w1.HlsMediaPeriod a0); void r(w1.HlsMediaPeriod a0); }
}
