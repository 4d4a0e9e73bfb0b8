/*
 * Starts the sign-in flow and owns what the sign-in screens share: the default preferences, a
 * ProgressHelper dialog and the Play in-app update manager. onCreate records this screen as
 * CURRENT_ACTIVITY, asks the update manager for update info (answered by CallbackHandler kind 0),
 * and for a stored SIGNED_IN status sends the settings request. showInstallSnackbar finishes a
 * downloaded update by letting the user restart.
 */
package in.soltetor.nfa.s3transferutility;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import app.callbacks.CallbackHandler;
import app.listeners.BaseActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import in.soltetor.nfa.R;

import player.ProgressHelper;

import util.AppUtils;

/**
 * Launcher. Hosts the sign-in navigation graph (start fWelcomeQuestion1). A user already signed in
 * goes on to the home screen picked by the settings request (role AFRAGMENT). Also checks the Play
 * store for an immediate update.
 */
public class AuthenticationFragmentWrapperActivity extends BaseActivity {
    // The default preferences, read and written by every sign-in screen.
    public SharedPreferences preferences;
    // Update type asked of the Play store (1 = immediate) and the request code of its flow.
    public int allowedUpdateType = 1;
    public int updateType = 1;
    public int requestCode = 17;
    /**
     * Created in onCreate; the snackbar action uses it, so it must exist before
     * showInstallSnackbar is called.
     */
    public AppUpdateManager appUpdateManager;
    // Busy indicator shown while a sign-in request is on its way.
    public ProgressHelper loginProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application context, so the preferences are not bound to this activity's
        // lifetime.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        setContentView(R.layout.activity_authentication_fragment_wrapper);
        // Built after setContentView; ProgressHelper creates its dialog on this activity only when
        // first shown.
        loginProgress = new ProgressHelper(this);
        // apply writes in the background, so the value is readable at once in memory but reaches
        // disk later.
        preferences.edit().putString("CURRENT_ACTIVITY", "AUTHENTICATIONFRAGMENTWRAPPERACTIVITY").apply();

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The lookup runs asynchronously and only success is listened for, so a failed lookup
        // leaves the screen as it is.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CallbackHandler(0, this));

        // A signed-in user skips the welcome screens: the settings reply (or its failure) starts
        // the home activity chosen by BHN_AZAN_BNUL and finishes this one.
        if (preferences.getString("LOGGED_IN_STATUS", "").equals("SIGNED_IN")) {
            AppUtils.sendMosqueSettingsRequest(this, "AFRAGMENT", false);
        }
    }

    /** Shows the busy indicator before a sign-in request is sent. */
    public void showLoginProgress() {
        // Calling this while the indicator is already shown does nothing, because showProgress
        // checks isShowing.
        loginProgress.showProgress();
    }

    /** Hides the busy indicator once a sign-in reply (or error) is handled. */
    public void hideLoginProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        loginProgress.hideProgress();
    }

    /** An update was downloaded in the background: offer to install it. */
    public void showInstallSnackbar() {
        // LENGTH_INDEFINITE keeps the offer on screen until the user acts; android.R.id.content is
        // the activity's content root.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        // completeUpdate installs the downloaded update and restarts the app.
        snackbar.setAction("RESTART", v -> appUpdateManager.completeUpdate());
        snackbar.show();
    }
}
