/*
 * Form-encoded POST with a fixed skmr header. As params a and b it sends the stored user id and a
 * JSON board of the activity's items, each encrypted with AzanUtils.encryptAes. The body is
 * assembled when Volley asks for params, so it reflects the items list at that moment rather than
 * at construction. The activity must be of the cast type.
 */
package app.azan.util;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import util.AppUtils;

import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public final class TeacherRequest extends com.android.volley.toolbox.StringRequest {
    public final Activity activity;
    public final String schoolCode;
    public final String teacherCode;
    public final SharedPreferences preferences;

    /**
     * Responses go to a ClassroomResponseListener, and the preferences object supplies BHN_USER_ID
     * when the params are built.
     */
    public TeacherRequest(ClassroomResponseListener listener, com.android.volley.Response.ErrorListener errorListener, FragmentActivity activity, String schoolCode, String teacherCode, SharedPreferences preferences) {
        super(com.android.volley.Request.Method.POST, "https://portal.example/bhnclss?", listener, errorListener);
        this.activity = activity;
        this.schoolCode = schoolCode;
        this.teacherCode = teacherCode;
        this.preferences = preferences;
    }

    @Override
    public final Map getHeaders() {
        return java.util.Collections.singletonMap("skmr",
                "U2FsdGVkX19VYmJLNmWOzO0J9efck2xbZ7ZCPVIzaJ3hSV2GjnsnVMSU9GJaQiOT");
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        try {
            ArrayList lessonList = ((WhatsappMainActivity) activity).items;
            // The board JSON combines the school code, the teacher code and the lesson list.
            JSONObject json = AppUtils.buildBoardJson(schoolCode, teacherCode, lessonList);
            hashMap.put("a", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", this.preferences.getString("BHN_USER_ID", "")));
            hashMap.put("b", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", json.toString()));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            // After a failure the map is returned with whatever was put before it, so it may be
            // empty or hold only a.
            e.printStackTrace();
        }
        return hashMap;
    }
}
