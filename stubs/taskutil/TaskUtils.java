// Declares a library type that pasted library code names.
package taskutil;

public abstract class TaskUtils {
    public static tasks.MessagingTask call(executors.SimpleExecutor a0, app.messaging.StartServiceCallable a1) { throw new UnsupportedOperationException(); }
    public static <T> T forResult(int a0) { throw new UnsupportedOperationException(); }
    public static void forResult(java.lang.Object a0) { throw new UnsupportedOperationException(); }
}
