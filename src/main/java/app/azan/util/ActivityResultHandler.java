package app.azan.util;

import android.content.IntentSender;

import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

/**
 * Mode 0 starts an update flow for a matching result; any other mode may show the install snackbar
 * instead.
 */
public final class ActivityResultHandler implements g9.f_2 {
    public final int mode;
    public final AuthenticationFragmentWrapperActivity activity;

    public ActivityResultHandler(AuthenticationFragmentWrapperActivity authenticationFragmentWrapperActivity, int i) {
        mode = i;
        activity = authenticationFragmentWrapperActivity;
    }

    @Override
    public final void k(Object obj) {
        AuthenticationFragmentWrapperActivity activity2 = activity;
        switch (mode) {
            case 0: {
                na.a_2 updateInfo = (na.a_2) obj;
                int i = AuthenticationFragmentWrapperActivity.UNUSED_FLAG;
                // Only a result whose field a is 3 is passed on, using the activity's own update
                // type and request code.
                if (updateInfo.a == 3) {
                    try {
                        na.f_2.c(updateInfo, activity2.updateType, activity2, activity2.requestCode);
                    } catch (IntentSender.SendIntentException e) {
                        // A failed launch is only logged, and the handler still returns normally.
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                na.a_2 updateInfo = (na.a_2) obj;
                int i = AuthenticationFragmentWrapperActivity.UNUSED_FLAG;
                if (updateInfo.b == 11) {
                    activity2.showInstallSnackbar();
                }
                return;
            }
        }
    }
}
