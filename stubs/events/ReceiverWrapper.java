// Declares a library type that pasted library code names.
package events;

public class ReceiverWrapper extends android.content.BroadcastReceiver {
    public ReceiverWrapper(app.azan.AzanController a0, android.os.Handler a1, events.Listener a2) {}
    public void onReceive(android.content.Context a0, android.content.Intent a1) { throw new UnsupportedOperationException(); }
}
