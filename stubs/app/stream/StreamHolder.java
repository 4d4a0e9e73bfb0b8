// Declares a library type that pasted library code names.
package app.stream;

public abstract class StreamHolder {
    public java.lang.Object buffer;
    public java.lang.Object sink;
    public java.lang.Object source;
    public java.lang.Object worker;
}
