/*
 * Finishes the animation of the action bar container on the shared DecorActionBar, with kind
 * choosing the work. Kind 0 resets the content and container translations, hides the container and
 * clears currentAnimation. It also ends any deferred action mode through the saved callback, then
 * re-requests insets on the overlay layout. Any other kind only clears currentAnimation and lays
 * the container out again.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import androidx.appcompat.view.ActionMode;
import viewsupport.AnimationListenerBase;
import androidx.core.view.ViewCompat;

public final class ToolbarAnimationListener extends AnimationListenerBase {

    public final DecorActionBar owner;
    public final int kind;

    public ToolbarAnimationListener(DecorActionBar owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        switch(kind) {
            case 0:
                DecorActionBar actionBar = owner;
                // Translations are reset only when content animations are enabled and a content
                // view exists; otherwise the container keeps its offset.
                if (actionBar.contentAnimationsEnabled) {
                    View contentView = actionBar.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0F);
                        owner.container.setTranslationY(0.0F);
                    }
                }

                // The hidden container takes no layout space.
                owner.container.setVisibility(View.GONE);
                owner.container.setTransitioning(false);
                owner.currentAnimation = null;
                ActionMode.Callback callback = owner.modeCallback;
                if (callback != null) {
                    // The deferred mode and its callback are cleared after use, so a later
                    // animation end can't destroy the same mode again.
                    callback.onDestroyActionMode(owner.deferredMode);
                    owner.deferredMode = null;
                    owner.modeCallback = null;
                }

                ActionBarOverlayLayout overlay = owner.overlayLayout;
                if (overlay != null) {
                    ViewCompat.requestApplyInsets(overlay);
                }
                return;
            default:
                owner.currentAnimation = null;
                owner.container.requestLayout();
        }

    }
}
