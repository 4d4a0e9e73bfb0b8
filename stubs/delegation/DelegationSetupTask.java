// Declares a library type that pasted library code names.
package delegation;

public class DelegationSetupTask {
    public DelegationSetupTask(android.content.Context a0, boolean a1, com.google.android.gms.tasks.TaskCompletionSource a2) {}
    public void run() { throw new UnsupportedOperationException(); }
}
