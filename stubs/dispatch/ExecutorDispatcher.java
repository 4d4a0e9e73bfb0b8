// Declares a library type that pasted library code names.
package dispatch;

public class ExecutorDispatcher {
    public ExecutorDispatcher(java.util.concurrent.Executor a0) {}
}
