/*
 * Row holder for a multi-choice item. Its checked array is written by MultiChoiceListener, and
 * teacherChoices is static, so all holders share it.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class MultiChoiceViewHolder extends BaseViewHolder {

    public static String[] teacherChoices = new String[0];
    public TextView titleView;
    public TextView subtitleView;
    public TextView teachersView;
    public Activity activity;
    public boolean[] checked;

    public MultiChoiceViewHolder(View v) {
        super(v);
    }

}
