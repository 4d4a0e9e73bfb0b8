/*
 * Holds the views of one teacher row plus the hosting activity. TeacherClickListener reads
 * activity for dialogs, navigation and sharing, casting it to WhatsappMainActivity where it needs
 * userPrefs. It also reads deleteButton's tint to choose between delete and un-delete.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import recycler.BaseViewHolder;

public final class TeacherViewHolder extends BaseViewHolder {
    public LinearLayout detailsLayout;
    public TextView idText;
    public TextView pwdText;
    public TextView nameText;
    public TextView phoneText;
    public ImageView resetButton;
    public ImageView deleteButton;
    public FloatingActionButton shareButton;
    public TextView emailText;
    public TextView userIdText;
    public TextView loginIdText;
    public Activity activity;
    public TeacherViewHolder(View v) {
        super(v);
    }
}
