// Declares a library type that pasted library code names.
package app.stream;

public abstract class StreamHolder {
    public app.stream.StreamHolder.Buffer buffer;
    public app.stream.StreamHolder.Sink sink;
    public java.io.Closeable source;
    public java.lang.Object worker;
    public interface Sink { void write(Buffer buffer, int size); void close(); }
    public static class Buffer { public int size; }
}
