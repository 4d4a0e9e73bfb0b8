// Declares a library type that pasted library code names.
package app.task;

public abstract class CaptureHolder {
    public app.task.CameraSession session;
}
