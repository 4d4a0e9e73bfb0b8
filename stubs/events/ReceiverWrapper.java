// Declares a library type that pasted library code names.
package events;

public class ReceiverWrapper {
    public ReceiverWrapper(app.azan.AzanController a0, android.os.Handler a1, events.Listener a2) {}
}
