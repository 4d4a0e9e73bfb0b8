// Declares a library type that pasted library code names.
package pools;

public class BoundedPool {
    public BoundedPool(int a0, int a1) {}
}
