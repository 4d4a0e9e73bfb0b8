// Declares a library type that pasted library code names.
package requests;

public abstract class TrackedRequest {
    public java.lang.Object requestLock;
    public java.lang.Object status;
    public abstract void begin();
    public abstract void clear();
    public abstract boolean isComplete();
    public abstract boolean isRunning();
}
