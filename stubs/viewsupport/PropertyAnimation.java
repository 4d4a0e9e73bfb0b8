// Declares a library type that pasted library code names.
package viewsupport;

public abstract class PropertyAnimation {
    public abstract void alpha(float a0);
    public abstract void cancel();
    public abstract void setListener(app.listeners.FadeListener a0);
}
