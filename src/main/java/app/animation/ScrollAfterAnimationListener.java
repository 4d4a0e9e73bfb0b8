/*
 * Scrolls the history fragment to its expanded info view once an animation ends, by posting a
 * scroll task to the fragment's scroll view.
 */
package app.animation;

import android.view.animation.Animation;

import app.azan.ui.AzanHistoryFragment;

import app.callbacks.CallbackHandler;

import app.task.ScrollToViewRunnable;

public final class ScrollAfterAnimationListener implements Animation.AnimationListener {

    public final CallbackHandler host;

    public ScrollAfterAnimationListener(CallbackHandler host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // host.target must be an AzanHistoryFragment, otherwise this cast throws.
        final AzanHistoryFragment fragment = (AzanHistoryFragment) host.target;
        // Posting queues the scroll behind work already queued on the view, rather than running it
        // inside the end callback.
        fragment.nestedScrollView.post(new ScrollToViewRunnable(fragment.nestedScrollView, fragment.expandInfoView));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
