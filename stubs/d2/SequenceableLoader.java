// Declares a library type that pasted library code names.
package d2;

public interface SequenceableLoader {
    boolean isLoading();
    long getNextLoadPositionUs();
    long getBufferedPositionUs();
    void reevaluateBuffer(long a0);
    boolean continueLoading(app.azan.LoadingInfo a0);
}
