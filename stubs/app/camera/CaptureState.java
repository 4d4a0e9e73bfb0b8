// Declares a library type that pasted library code names.
package app.camera;

public abstract class CaptureState {
    public boolean policy;
}
