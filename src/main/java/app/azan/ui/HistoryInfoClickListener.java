/*
 * Forwards a click to the static AzanHistoryFragment.toggleInfoPanel, passing the fragment and its
 * toggleInfoButton.
 */
package app.azan.ui;

import android.view.View;

/**
 * Index 0 and every other index call toggleInfoPanel with the same button, so the index does not
 * change behavior.
 */
public final class HistoryInfoClickListener implements View.OnClickListener {
    public final int index;
    public final AzanHistoryFragment fragment;

    public HistoryInfoClickListener(AzanHistoryFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // toggleInfoButton is read when the click happens, not when the listener is built,
                // so the current button is the one passed.
                AzanHistoryFragment.toggleInfoPanel(fragment, fragment.toggleInfoButton);
                return;
            default:

                AzanHistoryFragment.toggleInfoPanel(fragment, fragment.toggleInfoButton);
                return;

        }
    }
}
