/*
 * On every layout pass of the fragment's view, recomputes whether the soft keyboard is up and
 * shows or hides the chat-help FAB to match.
 */
package layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import in.soltetor.nfa.R;

/**
 * Kind-switch layout listener put on the chat-help FAB of a screen (5 fHelp, 6 fHomepagewithtabs,
 * 7 fWelcomeQuestion1, 8 1_5school, 9 1_5tuition, 10 1_6school, 11 2school, 12 2student,
 * 13 2tuition, 14 3tuition, 15 fsignin): while the soft keyboard takes the lower part of the
 * window the FAB is hidden, so it does not cover the field being typed in.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Fragment fragment;

    public GlobalLayoutListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        View root = fragment.getView();
        // Layout callbacks can still arrive once the fragment has no view, and returning here
        // avoids using a null root.
        if (root == null) {
            return;
        }
        View fab = root.findViewById(R.id.floating_action_button_chat_help);
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screen = root.getRootView().getHeight();
        // For example, a 2000-pixel root whose visible frame ends at 1200 loses 800, which is more
        // than 500, so the keyboard counts as shown. A 150-pixel navigation bar stays under the
        // quarter. The screen > 0 test skips passes made before measurement.
        boolean keyboardShown = screen > 0 && screen - visible.bottom > screen / 4;
        int wanted = keyboardShown ? View.GONE : View.VISIBLE;
        // The visibility is set only when it changes, so repeated layout passes do not keep
        // touching the view.
        if (fab != null && fab.getVisibility() != wanted) {
            fab.setVisibility(wanted);
        }
    }
}
