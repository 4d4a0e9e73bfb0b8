/*
 * Volley listener that stores a user's settings reply in SharedPreferences and then, unless
 * created with fromLaunch true, moves the user on according to role. onResponse first resets five
 * offline and Ramadan preferences to fixed defaults, then walks every member of the reply and maps
 * each recognised short key to its preference, skipping unknown keys. After saving, BHN_AZAN_BNUL
 * decides whether the next screen is WhatsappMainActivityNew or WhatsappMainActivity.
 * onErrorResponse does the same screen change only for role AFRAGMENT, without touching prefs.
 */
package app.azan.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;

import androidx.navigation.Navigation;

import com.android.volley.Response.Listener;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserSettingsHandler implements Listener, ErrorListener {

    public final String role;
    public final Activity activity;
    public final boolean fromLaunch;

    public final SharedPreferences prefs;

    /**
     * Both constructors set the same four fields and differ only in argument order.
     */
    public UserSettingsHandler(SharedPreferences prefs, boolean fromLaunch, String role, Activity activity) {
        this.prefs = prefs;
        this.fromLaunch = fromLaunch;
        this.role = role;
        this.activity = activity;
    }

    public UserSettingsHandler(boolean fromLaunch, String role, SharedPreferences prefs, Activity activity) {
        this.fromLaunch = fromLaunch;
        this.role = role;
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONObject throws ClassCastException here, before anything is
        // stored or any navigation runs.
        JSONObject result = (JSONObject) response;
        try {
            JSONObject settings = new JSONObject(result.toString());
            Iterator<String> keys = settings.keys();
            SharedPreferences.Editor editor;
            editor = prefs.edit();
            // Defaults are written before the loop so a reply lacking o, oi, orf, oro or rt leaves
            // false or "n/a" rather than values from an earlier reply; every other preference
            // keeps its old value when its key is absent.
            editor.putBoolean("BHN_STUDENT_OFFLINE_AZAN", false);
            editor.apply();
            editor.putString("BHN_AZAN_OFFLINE_ID", "n/a");
            editor.apply();
            editor.putString("BHN_AZAN_OFFLINE_RF", "n/a");
            editor.apply();
            editor.putString("BHN_AZAN_OFFLINE_RO", "n/a");
            editor.apply();
            editor.putString("BHN_AZAN_RAMADAN_TIME", "n/a");
            editor.apply();
            // keys() order is not fixed, but each key maps to its own preference, so the order
            // does not change the stored result.
            while( keys.hasNext() ){
                String key = keys.next();
                Object value = settings.get(key);
                switch (key) {
                    case "m":
                        editor.putString("BHN_STUDENT_CURRENT_PHONE", value.toString());
                        break;
                    case "o":
                        // Boolean.valueOf gives true only for "true" in any letter case; anything
                        // else stores false.
                        editor.putBoolean("BHN_STUDENT_OFFLINE_AZAN", Boolean.valueOf(value.toString()));
                        break;
                    case "i":
                        editor.putString("BHN_STUDENT_CURRENT_CLASS", value.toString());
                        break;
                    case "f":
                        editor.putString("BHN_STUDENT_CURRENT_USERID", value.toString());
                        break;
                    case "z":
                        editor.putString("BHN_STUDENT_CURRENT_NAME", value.toString());
                        break;
                    case "a":
                        editor.putString("BHN_STUDENT_CURRENT_EMAIL", value.toString());
                        break;
                    case "fd":
                        editor.putString("BHN_STUDENT_CURRENT_NS_FD", value.toString());
                        break;
                    case "zd":
                        editor.putString("BHN_STUDENT_CURRENT_NS_ZD", value.toString());
                        break;
                    case "ad":
                        editor.putString("BHN_STUDENT_CURRENT_NS_AD", value.toString());
                        break;
                    case "md":
                        editor.putString("BHN_STUDENT_CURRENT_NS_MD", value.toString());
                        break;
                    case "id":
                        editor.putString("BHN_STUDENT_CURRENT_NS_ID", value.toString());
                        break;
                    case "jd":
                        editor.putString("BHN_STUDENT_CURRENT_NS_JD", value.toString());
                        break;
                    case "fp":
                        editor.putString("BHN_STUDENT_CURRENT_NS_FP", value.toString());
                        break;
                    case "zp":
                        editor.putString("BHN_STUDENT_CURRENT_NS_ZP", value.toString());
                        break;
                    case "ap":
                        editor.putString("BHN_STUDENT_CURRENT_NS_AP", value.toString());
                        break;
                    case "mp":
                        editor.putString("BHN_STUDENT_CURRENT_NS_MP", value.toString());
                        break;
                    case "ip":
                        editor.putString("BHN_STUDENT_CURRENT_NS_IP", value.toString());
                        break;
                    case "jp":
                        editor.putString("BHN_STUDENT_CURRENT_NS_JP", value.toString());
                        break;
                    case "ja":
                        editor.putString("BHN_STUDENT_CURRENT_NS_JA", value.toString());
                        break;
                    case "is":
                        editor.putString("BHN_STUDENT_CURRENT_NS_IS", value.toString());
                        break;
                    case "sr":
                        editor.putString("BHN_STUDENT_CURRENT_NS_SR", value.toString());
                        break;
                    case "ss":
                        editor.putString("BHN_STUDENT_CURRENT_NS_SS", value.toString());
                        break;
                    case "oi":
                        editor.putString("BHN_AZAN_OFFLINE_ID", value.toString());
                        break;
                    case "orf":
                        editor.putString("BHN_AZAN_OFFLINE_RF", value.toString());
                        break;
                    case "oro":
                        editor.putString("BHN_AZAN_OFFLINE_RO", value.toString());
                        break;
                    case "bnul":
                        editor.putBoolean("BHN_AZAN_BNUL", Boolean.valueOf(value.toString()));
                        break;
                    case "bmn":
                        editor.putString("BHN_AZAN_BMN", value.toString());
                        break;
                    case "bloc":
                        editor.putString("BHN_AZAN_BLOC", value.toString());
                        break;
                    case "bmi":
                        editor.putString("BHN_AZAN_BMI", value.toString());
                        break;
                    case "rt":
                        editor.putString("BHN_AZAN_RAMADAN_TIME", value.toString());
                        break;
                    case "uclc":
                        // Integer.valueOf throws NumberFormatException on non-integer text; the
                        // catch below takes only JSONException, so such a value leaves onResponse
                        // at once and the navigation is skipped, while keys applied before it stay
                        // saved.
                        editor.putInt("UMMAH_CONFIG_LOOP_COUNT", Integer.valueOf(value.toString()));
                        break;
                    case "ucfe":
                        editor.putString("UMMAH_CONFIG_FILE_EXTN", value.toString());
                        break;
                    case "ucsb":
                        editor.putInt("UMMAH_CONFIG_START_BREAK", Integer.valueOf(value.toString()));
                        break;
                    case "uceb":
                        editor.putInt("UMMAH_CONFIG_EVERY_BREAK", Integer.valueOf(value.toString()));
                        break;
                    default:
                        // continue skips the apply below, since nothing was put for an unknown
                        // key.
                        continue;
                }
                // each recognised key is saved right away
                editor.apply();
            }
        } catch (JSONException e) {
            // A parse error mid-loop keeps what was already applied and still falls through to the
            // navigation.
            e.printStackTrace();
        }
        // With fromLaunch true the reply is only stored and the screen stays as it is.
        if (!fromLaunch) {
            try {
                // Read back after the loop, so a bnul value in this reply takes effect; if the key
                // was never set, plain WhatsappMainActivity is chosen.
                Boolean azanBnul = prefs.getBoolean("BHN_AZAN_BNUL", false);
                // role must be non-null here since equals is called on it; a role matching none of
                // the four names causes no navigation.
                boolean isAdmin = this.role.equals("ADMIN");
                if (isAdmin) {
                    // ADMIN stays in this activity and moves within its navigation graph to the
                    // add-student destination.
                    Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_fHomepagewithtabs_to_fAddStudent, null);
                } else if (this.role.equals("STUDENTSIGNINFRONTPAGE")) {
                    // Both sign-in roles start the chosen activity and finish this one, so back
                    // does not return here.
                    Intent i;
                    if (azanBnul) {
                        i = new Intent(activity, WhatsappMainActivityNew.class);
                    } else {
                        i = new Intent(activity, WhatsappMainActivity.class);
                    }
                    activity.startActivity(i);
                    activity.finish();
                } else if (this.role.equals("STUDENTSIGNIN")) {
                    Intent i;
                    if (azanBnul) {
                        i = new Intent(activity, WhatsappMainActivityNew.class);
                    } else {
                        i = new Intent(activity, WhatsappMainActivity.class);
                    }
                    activity.startActivity(i);
                    activity.finish();
                } else if (this.role.equals("AFRAGMENT")) {
                    Intent i;
                    if (azanBnul) {
                        i = new Intent(activity, WhatsappMainActivityNew.class);
                    } else {
                        i = new Intent(activity, WhatsappMainActivity.class);
                    }
                    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of
                    // the target in this task instead of stacking a new copy on top.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i);
                    activity.finish();
                }
            } catch (IllegalArgumentException e) {
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // On error only AFRAGMENT leaves the screen; it reads the BHN_AZAN_BNUL stored by an
        // earlier reply, since this failed request wrote nothing.
        if (!fromLaunch) {
            if (role.equals("AFRAGMENT")) {
                Boolean azanBnul = prefs.getBoolean("BHN_AZAN_BNUL", false);
                Intent i;
                if (azanBnul) {
                    i = new Intent(activity, WhatsappMainActivityNew.class);
                } else {
                    i = new Intent(activity, WhatsappMainActivity.class);
                }
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i);
                activity.finish();
            }
        }
    }
}
