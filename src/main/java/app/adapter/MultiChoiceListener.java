/*
 * Records each toggle of a multi-choice dialog into the holder's checked array at the toggled
 * item's position.
 */
package app.adapter;

import android.content.DialogInterface;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiChoiceViewHolder holder;

    public MultiChoiceListener(final MultiChoiceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
        // checked must already be allocated with at least one slot per dialog item, or this write
        // throws ArrayIndexOutOfBoundsException.
        holder.checked[which] = isChecked;
    }
}
