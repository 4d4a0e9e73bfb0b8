/*
 * Row holder that only passes its inflated view on to the base holder.
 */
package app.adapter;

import android.view.View;

import recycler.BaseViewHolder;

// Holder with no fields of its own.
public final class BlankViewHolder extends BaseViewHolder {

    public BlankViewHolder(View v) {
        super(v);
    }
}
