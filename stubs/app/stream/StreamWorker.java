// Declares a library type that pasted library code names.
package app.stream;

public abstract class StreamWorker {
    public java.lang.Object executor;
    public java.lang.Object lock;
    public java.lang.Object pending;
    public java.lang.Object task;
    public abstract void reportError(java.io.IOException a0);
    public abstract void signal();
}
