// Declares a library type that pasted library code names.
package app.listeners;

public abstract class DialogController {
    public java.lang.Object dialog;
    public java.lang.Object handler;
    public java.lang.Object negativeButton;
    public android.os.Message negativeMessage;
    public java.lang.Object neutralButton;
    public boolean neutralMessage;
    public java.lang.Object positiveButton;
    public android.os.Message positiveMessage;
}
