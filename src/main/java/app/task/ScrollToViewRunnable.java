/*
 * Runnable that smoothly scrolls a NestedScrollView vertically to the top edge of a given view.
 */
package app.task;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/** Scrolls the scroll view so that the view's top is shown. */
public final class ScrollToViewRunnable implements Runnable {
    public final NestedScrollView scrollView;
    public final View view;

    public ScrollToViewRunnable(NestedScrollView scrollView, View view) {
        this.scrollView = scrollView;
        this.view = view;
    }

    @Override
    public void run() {
        // getTop is relative to the view's parent and is 0 before layout, so the offset lines up
        // only for a direct child of the scroll content after layout.
        scrollView.smoothScrollTo(0, view.getTop());
    }
}
