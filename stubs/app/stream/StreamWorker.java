// Declares a library type that pasted library code names.
package app.stream;

public abstract class StreamWorker {
    public java.util.concurrent.Executor executor;
    public java.lang.Object lock;
    public int pending;
    public java.lang.Runnable task;
    public abstract void reportError(java.io.IOException a0);
    public abstract void signal();
}
