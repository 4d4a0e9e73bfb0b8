// Declares a library type that pasted library code names.
package app.task;

public abstract class CameraSession {
    public android.hardware.camera2.CameraDevice camera;
    public android.hardware.camera2.CameraCaptureSession.CaptureCallback captureCallback;
    public android.hardware.camera2.CameraCaptureSession captureSession;
    public android.os.Handler handler;
    public app.task.CaptureListener listener;
    public java.lang.Object lock;
    public java.lang.Object pendingRequest;
    public boolean previewing;
    public boolean ready;
    public java.lang.Object requestKey;
    public java.util.Map requests;
    public boolean running;
    public app.camera.CaptureState state;
    public abstract void applyMode(int a0);
    public static void notifyReady(app.task.CameraSession a0) { throw new UnsupportedOperationException(); }
}
