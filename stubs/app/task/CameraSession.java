// Declares a library type that pasted library code names.
package app.task;

public abstract class CameraSession {
    public boolean camera;
    public java.lang.Object captureCallback;
    public boolean captureSession;
    public java.lang.Object handler;
    public app.task.CaptureListener listener;
    public int pendingRequest;
    public boolean previewing;
    public java.lang.Object requestKey;
    public java.lang.Object requests;
    public boolean running;
    public app.camera.CaptureState state;
    public abstract void applyMode(int a0);
    public static void notifyReady(java.lang.Object a0) { throw new UnsupportedOperationException(); }
}
