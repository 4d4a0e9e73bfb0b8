// Declares a library type that pasted library code names.
package app.camera;

public abstract class CaptureState {
    public app.camera.CaptureState.Policy policy;
    public static class Policy { public Limits limits; }
    public interface Limits { boolean shouldDelay(int active, int max); }
}
