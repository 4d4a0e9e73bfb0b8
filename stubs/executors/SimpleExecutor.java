// Declares a library type that pasted library code names.
package executors;

public class SimpleExecutor {
    public SimpleExecutor(int a0) {}
}
