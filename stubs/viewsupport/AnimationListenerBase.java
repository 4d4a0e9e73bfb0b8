// Declares a library type that pasted library code names.
package viewsupport;

public abstract class AnimationListenerBase {
    public abstract void onAnimationEnd();
}
