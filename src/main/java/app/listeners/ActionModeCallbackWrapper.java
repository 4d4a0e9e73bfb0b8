/*
 * Forwards every action mode callback to a SelectionModeCallback and adds bookkeeping on the host
 * window around creation and destruction. Creation only re-requests insets on the host's subDecor
 * before the delegate builds the menu. Destruction lets the delegate finish first, then cancels
 * the pending popup callback, fades the mode view out, notifies the app callback, clears
 * host.actionMode and re-applies insets. All shared state lives on the WindowDelegate passed in;
 * the wrapper holds only the two references.
 */
package app.listeners;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import callbacks.SelectionModeCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Wrapper for action mode callbacks that intercepts the create and destroy calls.
 */
public final class ActionModeCallbackWrapper implements ActionMode.Callback {
    public final ActionMode.Callback delegate;
    public final WindowDelegate host;

    public ActionModeCallbackWrapper(WindowDelegate host, SelectionModeCallback delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.delegate.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // subDecor's insets are requested again before the delegate builds the mode's menu.
        ViewCompat.requestApplyInsets(host.subDecor);
        return delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The delegate runs before any host state is touched, so it still sees host.actionMode
        // set.
        this.delegate.onDestroyActionMode(mode);
        if (host.actionModePopup != null) {
            host.window.getDecorView().removeCallbacks(host.showActionModePopup);
        }

        if (host.actionModeView != null) {
            // A running fade is cancelled first so the new fade to alpha 0 is the only animator on
            // the view; FadeListener kind 2 gets this wrapper back.
            if (host.fadeAnimation != null) {
                host.fadeAnimation.cancel();
            }

            ViewPropertyAnimatorCompat fadeAnim = ViewCompat.animate(host.actionModeView);
            fadeAnim.alpha(0.0F);
            host.fadeAnimation = fadeAnim;
            host.fadeAnimation.setListener(new FadeListener(2, this));
        }

        DelegateCallback appCallback = host.appCallback;
        if (appCallback != null) {
            appCallback.onActionModeFinished();
        }

        host.actionMode = null;
        ViewCompat.requestApplyInsets(host.subDecor);
        host.afterActionModeDestroyed();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onPrepareActionMode(mode, menu);
    }
}
