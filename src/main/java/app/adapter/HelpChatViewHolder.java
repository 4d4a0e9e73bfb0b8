/*
 * Holds a help-chat row's views together with the context HelpChatClickListener needs: appType
 * decides which activity class activity is cast to, and prefs supplies the stored user values. All
 * fields are public and stay null until the binder sets them.
 */
package app.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class HelpChatViewHolder extends RecyclerView.ViewHolder {
    public String appType;
    public Activity activity;
    public TextView messageText;
    public TextView timeText;
    public TextView subjectText;
    public TextView keyText;
    public TextView nameText;
    public ImageView playButton;
    public CardView firstRecordCard;
    public TextView firstRecordDay;
    public CardView parentCard;
    public TextView examIdText;
    public TextView releaseIdText;
    public SharedPreferences prefs;
    public ProgressBar progressBar;
    public TextView audioLengthText;

    public HelpChatViewHolder(View v) {
        super(v);
    }
}
