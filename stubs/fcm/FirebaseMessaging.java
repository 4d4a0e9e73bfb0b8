// Declares a library type that pasted library code names.
package fcm;

public abstract class FirebaseMessaging {
    public AutoInit autoInit;
    public boolean syncScheduledOrRunning;
    public android.content.Context context;
    public abstract Object getTokenWithoutTriggeringSync();
    public abstract boolean tokenNeedsRefresh(Object token);
    public abstract void syncWithDelaySecondsInternal(long delaySeconds);
    /**
     * Throws; real Firebase schedules the task after the delay.
     */
    public static void enqueueTaskWithDelaySeconds(Object syncTask, long delaySeconds) { throw new UnsupportedOperationException(); }
    public interface AutoInit { boolean isEnabled(); }
}
