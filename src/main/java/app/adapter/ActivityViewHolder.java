/*
 * Row holder that carries the hosting activity and a shared-preferences handle next to the base
 * holder's view.
 */
package app.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import recycler.BaseViewHolder;

public final class ActivityViewHolder extends BaseViewHolder {
    public Activity activity;
    public SharedPreferences prefs;

    public ActivityViewHolder(View v) {
        super(v);
    }
}
