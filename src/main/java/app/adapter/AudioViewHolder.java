package app.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * AudioPlayClickListener reads prefs and activity from this holder. activity must be the type that
 * listener casts it to.
 */
public final class AudioViewHolder extends BaseViewHolder {

    public TextView messageView;
    public TextView nameView;
    public TextView subjectView;
    public TextView lengthView;
    public ImageView playButton;
    public SharedPreferences prefs;
    public Activity activity;
    public ProgressBar progressBar;


    public AudioViewHolder(View v) {
        super(v);
    }
}
