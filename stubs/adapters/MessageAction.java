// Declares a library type that pasted library code names.
package adapters;

public class MessageAction extends internal.ObjectConstructor {
    public MessageAction(app.azan.AzanController a0, int a1, java.lang.String a2) {}
}
