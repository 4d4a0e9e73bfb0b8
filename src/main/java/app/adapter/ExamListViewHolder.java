package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseViewHolder;

/**
 * Holds one exam row's views. ExamClickListener uses its activity but finds the text views by id
 * under the clicked view's parent.
 */
public final class ExamListViewHolder extends BaseViewHolder {
    public TextView idView;
    public TextView classView;
    public TextView subjectView;
    public TextView titleView;
    public TextView chapterView;
    public TextView teacherView;
    public TextView timeView;
    public ImageView statusIcon;
    public TextView endTimeView;
    public TextView esiView;
    public TextView srlView;
    public TextView startView;
    public Activity activity;
    public CardView card;
    public LinearLayout container;
    public ConstraintLayout layout;

    public ExamListViewHolder(View v) {
        super(v);
    }
}
