/*
 * Tracks magnetometer accuracy for MainActivity and shows a one-time info dialog when accuracy is
 * poor and a direction-based feature is on. updateSensorListening registers or removes a mode-0
 * SensorForwarder on the magnetometer field. That forwarder feeds field readings to the preview.
 * On each accuracy change it stores the new value here, then calls updateAccuracyMessage and
 * promptAccuracyIfNeeded in that order.
 */
package ui.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;

public final class CompassCalibrator {
    public final MainActivity activity;
    /**
     * Holds -1 until the first accuracy callback. After that it holds the SensorManager accuracy
     * levels 0 (unreliable) to 3 (high), which updateAccuracyMessage maps to text.
     */
    public int accuracy = -1;
    public AlertDialog accuracyDialog;
    public Sensor magnetometer;
    public boolean listening;
    public final SensorForwarder listener = new SensorForwarder(0, this);
    /**
     * Once true, this instance never prompts again.
     */
    public boolean accuracyChecked = false;

    public CompassCalibrator(MainActivity activity) {
        this.activity = activity;
    }

    public final void promptAccuracyIfNeeded() {
        // Only unreliable (0) or low (1) accuracy qualifies. While the preview is busy or
        // capturing, or info dialogs are blocked, the check is skipped without being marked done,
        // so a later accuracy callback can try again.
        if ((accuracy == 0 || accuracy == 1) && !accuracyChecked && !activity.preview.isBusy() && !activity.preview.isCapturing() && !activity.infoDialogsBlocked) {
            SharedPreferences prefs = activity.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE);
            boolean uses = usesDirectionSensors(prefs);
            if (uses) {
                boolean done = prefs.contains("done_magnetic_accuracy");
                // Marked as checked before the done test, so if the "done_magnetic_accuracy" key
                // already exists there is no dialog and no later check.
                accuracyChecked = true;
                if (!done) {
                    // The preference key goes to the dialog; the message is set right after so
                    // that it shows the current accuracy level.
                    accuracyDialog = activity.mainUI.showInfoDialog(R.string.magnetic_accuracy_title, 0, "done_magnetic_accuracy");
                    updateAccuracyMessage();
                }
            }
        }
    }

    public final boolean usesDirectionSensors(SharedPreferences sharedPreferences) {
        // The GPS-direction flag comes from applicationInterface.settings and the other three from
        // the given preferences; any one being true is enough.
        return activity.applicationInterface.settings.getBoolean("preference_gps_direction", false)
                || sharedPreferences.getBoolean("preference_comment_ypr", false)
                || sharedPreferences.getBoolean("preference_show_geo_direction_lines", false)
                || sharedPreferences.getBoolean("preference_show_geo_direction", false);
    }

    public final void updateSensorListening(SensorManager sensorManager) {
        boolean wasListening = this.listening;
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        boolean uses = usesDirectionSensors(prefs);
        boolean nowListening;
        // Four cases. Listening and still needed: no change. Listening but no longer needed:
        // unregister. Not listening and not needed: nothing. Not listening but needed: register at
        // normal rate. The listening field is updated only when registration changes.
        if (wasListening) {
            if (!uses) {
                sensorManager.unregisterListener(listener);
                nowListening = false;
            } else {
                return;
            }
        } else {
            if (!uses) {
                return;
            }
            sensorManager.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
            nowListening = true;
        }
        this.listening = nowListening;
    }

    public final void updateAccuracyMessage() {
        // Does nothing until the dialog exists; afterwards each accuracy change rewrites its text
        // with the matching level string.
        if (accuracyDialog != null) {
            Context context = activity;
            String message = context.getResources().getString(R.string.magnetic_accuracy_info) + " ";
            if (accuracy == 0) {
                message += context.getResources().getString(R.string.accuracy_unreliable);
            } else if (accuracy == 1) {
                message += context.getResources().getString(R.string.accuracy_low);
            } else if (accuracy == 2) {
                message += context.getResources().getString(R.string.accuracy_medium);
            } else if (accuracy == 3) {
                message += context.getResources().getString(R.string.accuracy_high);
            } else {
                message += context.getResources().getString(R.string.accuracy_unknown);
            }
            accuracyDialog.setMessage(message);
        }
    }
}
