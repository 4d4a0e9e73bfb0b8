// Declares a library type that pasted library code names.
package tasks;

public abstract class MessagingTask {
    public abstract <T> T continueWith(executors.SimpleExecutor a0, common.ObjectChecker a1);
    public abstract <T> T continueWithTask(executors.SimpleExecutor a0, continuations.IntentContinuation a1);
}
