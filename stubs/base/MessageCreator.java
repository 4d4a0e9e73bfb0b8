// Declares a library type that pasted library code names.
package base;

public class MessageCreator extends internal.ObjectConstructor {
    public MessageCreator(app.azan.AzanController a0, java.lang.String a1, int a2) {}
}
