// Declares a library type that pasted library code names.
package app.camera;

public abstract class TimerTask {
    public java.lang.Object widget;
}
