/*
 * Row holder whose six TextView fields start null; the constructor only passes itemView up, so
 * binding code must assign them.
 */
package azan;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/** A row of the azan history (text_row_item). */
public final class AzanViewHolder extends BaseViewHolder {
    public TextView ckView, uiView, rsView, dateView, timeView, prayerNameView;

    public AzanViewHolder(View itemView) {
        super(itemView);
    }
}
