/*
 * Handles a press on the battery-optimisation dialog. The behaviour comes from the action fixed
 * when the listener is built, not from the button that was pressed: the `which` argument is never
 * read.
 */
package app.azan.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Battery-optimisation dialog buttons on the prayer-times home screen: action 0 does nothing, any
 * other action opens the battery optimisation settings.
 */
public final class BatteryDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final PrayerTimesFragment fragment;

    public BatteryDialogClickListener(PrayerTimesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                break;
            default:
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    // Starts the system battery optimisation settings screen through the fragment.
                    // If no activity can handle that intent, the ActivityNotFoundException is
                    // caught and a long toast asks the user to change the setting by hand. The
                    // failure then goes no further than this click.
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.requireActivity().getApplicationContext(), "Unable to open battery optimisation screen. Please add it manually", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
