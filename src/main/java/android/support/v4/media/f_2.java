package android.support.v4.media;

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
public final class f_2 implements Response.Listener<JSONObject> {
    public String r;
    public Activity s;
    public SharedPreferences t;
    public String u;
    public String v;
    public String w;
    public String x;
    public SharedPreferences y;

    @Override
    public final void onResponse(JSONObject response) {
        t.edit().putString("BHN_STUDENT_CURRENT_USERID", r).putString("BHN_STUDENT_CURRENT_NAME", u)
                .putString("BHN_STUDENT_CURRENT_EMAIL", v).putString("BHN_STUDENT_CURRENT_PHONE", w)
                .putString("BHN_STUDENT_CURRENT_CLASS", x).apply();
        ((WhatsappMainActivity) s).hideProgress();
        AzanUtils.showSuccessToast(s, s.getString(R.string.azan_times_saved_786));
    }
}
