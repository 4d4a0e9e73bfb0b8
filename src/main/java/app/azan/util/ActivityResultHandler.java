/*
 * Success callback for a Play Core task that yields an AppUpdateInfo, with the mode picking what
 * is done with it. Mode 0 may launch the update flow through the activity's appUpdateManager; any
 * other mode checks the install status and asks the activity to show its install snackbar.
 */
package app.azan.util;

import android.content.IntentSender;

import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

public final class ActivityResultHandler implements com.google.android.gms.tasks.OnSuccessListener {
    public final int mode;
    public final AuthenticationFragmentWrapperActivity activity;

    public ActivityResultHandler(AuthenticationFragmentWrapperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0: {
                com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
                // Only a result whose availability is 3 is passed on, using the activity's own update
                // type and request code.
                if (updateInfo.updateAvailability() == 3) {
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(updateInfo, activity.updateType, activity, activity.requestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Used for any mode but 0. The result is cast the same way, so the task must also
            // yield AppUpdateInfo.
            default: {
                com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
                if (updateInfo.installStatus() == 11) {
                    activity.showInstallSnackbar();
                }
                return;
            }
        }
    }
}
