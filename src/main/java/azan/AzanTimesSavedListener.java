/*
 * Volley reply listener with no constructor. The caller fills the public fields first. On a reply,
 * the listener stores the student's id, name, email, phone and class as the current student in the
 * "global" preferences, hides the progress view and shows a success toast.
 */
package azan;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

import app.azan.util.AzanUtils;
import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Reply of the azan-time form (fAddStudent, /bhnma): the five times sent become the current ones
 * (the BHN_STUDENT_CURRENT_* keys in "global" hold the fajr, zohar, asar, maghrib and isha times).
 */
public final class AzanTimesSavedListener implements Response.Listener<JSONObject> {
    public String studentId;
    public Activity activity;
    public SharedPreferences globalPreferences;
    public String studentName;
    public String email;
    public String phone;
    public String studentClass;
    public SharedPreferences userPrefs;

    @Override
    public final void onResponse(JSONObject response) {
        // The reply body is never read, so any successful reply saves the fields as they stand. A
        // field left null removes its key instead of storing it, and apply writes to disk in the
        // background.
        globalPreferences.edit().putString("BHN_STUDENT_CURRENT_USERID", studentId).putString("BHN_STUDENT_CURRENT_NAME", studentName)
                .putString("BHN_STUDENT_CURRENT_EMAIL", email).putString("BHN_STUDENT_CURRENT_PHONE", phone)
                .putString("BHN_STUDENT_CURRENT_CLASS", studentClass).apply();
        ((WhatsappMainActivity) activity).hideProgress();
        // activity must be a WhatsappMainActivity for the cast just above, or the toast is never
        // reached.
        AzanUtils.showSuccessToast(activity, activity.getString(R.string.azan_times_saved_786));
    }
}
