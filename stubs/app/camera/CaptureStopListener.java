// Declares a library type that pasted library code names.
package app.camera;

public abstract class CaptureStopListener {
    public abstract void onCaptureStopped();
}
