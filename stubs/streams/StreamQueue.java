// Declares a library type that pasted library code names.
package streams;

public abstract class StreamQueue {
    public java.util.Queue queue;
}
