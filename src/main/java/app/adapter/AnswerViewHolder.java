/*
 * Holds the views of one answer row, a title and subtitle TextView and a container layout, plus
 * the owning activity; each field is null until assigned.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class AnswerViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout container;
    public Activity activity;

    public AnswerViewHolder(View v) {
        super(v);
    }
}
