// Declares a library type that pasted library code names.
package app.listeners;

public abstract class DialogController {
    public java.lang.Object dialog;
    public android.os.Handler handler;
    public android.view.View negativeButton;
    public android.os.Message negativeMessage;
    public android.view.View neutralButton;
    public android.os.Message neutralMessage;
    public android.view.View positiveButton;
    public android.os.Message positiveMessage;
}
