/*
 * Holds the views of one exam list row and the owning activity. ExamClickListener reads only
 * activity from it and casts it to WhatsappMainActivity. The row data that the listener stores
 * comes from TextViews found through the clicked view's parent rather than from these fields.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class ExamListViewHolder extends BaseViewHolder {
    public TextView examIdView;
    public TextView classView;
    public TextView subjectView;
    public TextView titleView;
    public TextView chapterView;
    public TextView firstRecordView;
    public TextView chatTimeView;
    public ImageView uploadStatusIcon;
    public TextView endTimeView;
    public TextView esiView;
    public TextView serialNumberView;
    public TextView startTimeView;
    public Activity activity;
    public CardView firstRecordCard;
    public LinearLayout playLayout;
    public ConstraintLayout container;

    public ExamListViewHolder(View v) {
        super(v);
    }
}
