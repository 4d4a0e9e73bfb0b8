/*
 * A dialog click listener that writes the shared AzanUtils.selectedItem into the text of a given
 * view when the dialog reports a click, whichever mode value it was built with.
 */
package app.azan.util;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public final class TextSetListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final View view;

    public TextSetListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each mode value sets the same text. The view must be a TextView or the cast throws.
        // selectedItem is read at click time, so it must be set before then.
        switch (mode) {
            case 0:
                ((TextView) view).setText(AzanUtils.selectedItem);
                break;
            case 1:
                ((TextView) view).setText(AzanUtils.selectedItem);
                break;
            default:
                ((TextView) view).setText(AzanUtils.selectedItem);
                break;
        }
    }
}
