// Declares a library type that pasted library code names.
package mediautil;

public class BufferPool {
    public BufferPool(int a0) {}
}
