/*
 * Keeps a classroom row's two text views, its container layout and its activity together for the
 * row binder. The constructor only hands the view to BaseViewHolder.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds a classroom row's views and its activity. All fields are assigned after construction.
 */
public final class ClassroomViewHolder extends BaseViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public Activity activity;
    public LinearLayout container;

    public ClassroomViewHolder(View v) {
        super(v);
    }
}
