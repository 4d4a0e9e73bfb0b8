// Declares a library type that pasted library code names.
package app.task;

public abstract class CaptureListener extends app.camera.CaptureStopListener {
}
