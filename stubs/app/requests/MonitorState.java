// Declares a library type that pasted library code names.
package app.requests;

public abstract class MonitorState {
    public java.lang.Object lock;
    public java.lang.Object tracker;
}
