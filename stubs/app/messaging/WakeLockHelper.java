// Declares a library type that pasted library code names.
package app.messaging;

public abstract class WakeLockHelper {
    public static <T> T sendWithWakeLock(android.content.Context a0, app.messaging.ServiceBinding a1, android.content.Intent a2) { throw new UnsupportedOperationException(); }
}
