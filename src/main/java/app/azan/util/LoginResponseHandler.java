/*
 * Volley success listener for two login-related replies, chosen by which constructor built it.
 * Mode 0 marks the azan call as initiated in prefs, shows a success toast and logs a warning; any
 * other mode saves the teacher id and password from the reply, closes the current screen and hides
 * progress. onResponse casts and forwards to handleResponse.
 */
package app.azan.util;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import util.AppUtils;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.navigation.Navigation;

public final class LoginResponseHandler implements Listener {
    public final Activity activity;
    public final SharedPreferences prefs;
    public final int mode;

    /**
     * Prefs-second argument order selects mode 1, the teacher-credentials branch; the two
     * constructors differ only in argument order.
     */
    public LoginResponseHandler(FragmentActivity activity, SharedPreferences prefs) {
        this.mode = 1;
        this.activity = activity;
        this.prefs = prefs;
    }

    /**
     * Prefs-first argument order selects mode 0, the initiated-flag branch.
     */
    public LoginResponseHandler(SharedPreferences prefs, FragmentActivity activity) {
        this.mode = 0;
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        switch (mode) {
            case 0:
                handleResponse((JSONObject) response);
                break;
            default:
                handleResponse((JSONObject) response);
                break;
        }
    }

    public void handleResponse(JSONObject result) {
        switch (mode) {
            case 0:
                SharedPreferences.Editor editor;
                try {
                    JSONObject jsonloginResult = new JSONObject(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The flag is written whatever the reply holds, since a parse failure above is
                // only printed.
                editor = prefs.edit();
                editor.putBoolean("BHN_CALL_AZAN_INITIATED", true);
                editor.apply();
                AzanUtils.showSuccessToast(activity, activity.getString(R.string.good_to_start));
                AppUtils.logWarning(activity, "Bismillah! Good to start", prefs.getString("BHN_USER_ID", ""));
                break;
            default:
                // A missing member makes get throw JSONException: the error toast shows and nothing
                // is saved, so the stored id and password stay.
                String teacherEmail = "";
                String teacherPassword = "";
                try {
                    JSONObject jsonLoginResult = new JSONObject(result.toString());
                    teacherEmail = jsonLoginResult.get("email").toString();
                    // The stored password is taken from the phoneNumber member.
                    teacherPassword = jsonLoginResult.get("phoneNumber").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    AzanUtils.showErrorToast(activity, activity.getString(R.string.response_user_login_aa_786));
                    ((WhatsappMainActivity) activity).hideProgress();
                    return;
                }
                editor = prefs.edit();
                editor.putString("BHN_TEACHER_ID", teacherEmail);
                editor.apply();
                editor.putString("BHN_TEACHER_PWD", teacherPassword);
                editor.apply();
                try {
                    // findNavController throws IllegalArgumentException when the activity has no
                    // controller for nav_host_fragment; that case is ignored so the toast and
                    // progress hiding still run.
                    Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
                } catch (IllegalArgumentException e) { };
                AzanUtils.showSuccessToast(activity, activity.getString(R.string.teacher_id_creation_786));
                ((WhatsappMainActivity) activity).hideProgress();
                break;
        }
    }
}
