// Declares a library type that pasted library code names.
package fcm;

public abstract class FirebaseMessaging {
    public AutoInit e;
    public boolean i;
    public android.content.Context b;
    public abstract Object e();
    public abstract boolean h(Object token);
    public abstract void g(long delaySeconds);
    public static void b(Object syncTask, long delaySeconds) { throw new UnsupportedOperationException(); }
    public interface AutoInit { boolean h(); }
}
