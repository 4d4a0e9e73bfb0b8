/*
 * Restarts an animation cycle when it ends. Both kind 12 and every other kind cast target to
 * ViewLoadingDotsGrow and call startAnimations, so the dots loop for as long as the animators keep
 * ending.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import in.soltetor.nfa.utils.ViewLoadingDotsGrow;

/**
 * Animator end listener, by kind. 12: the last dot of ViewLoadingDotsGrow finished, so the cycle
 * starts again.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * Typed as Object, so passing anything other than a ViewLoadingDotsGrow fails with
     * ClassCastException when the animation ends.
     */
    public final Object target;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 12:
            default:
                ((ViewLoadingDotsGrow) target).startAnimations();
                break;
        }
    }
}
