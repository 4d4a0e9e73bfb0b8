// Declares a library type that pasted library code names.
package w1;

public abstract class HlsMediaPeriod {
    public w1.HlsMediaPeriod.Callback mediaPeriodCallback;
    public int pendingPrepareCount;
    public java.lang.Object trackGroups;
    public w1.HlsSampleStreamWrapper[] sampleStreamWrappers;
    public interface Callback { void onPrepared(w1.HlsMediaPeriod a0); void onContinueLoadingRequested(w1.HlsMediaPeriod a0); }
}
