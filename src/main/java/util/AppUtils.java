/*
 * Sends the app's server requests and remote log lines. Each public call collects its values and
 * hands them to the private post. post builds a JSON body with one encrypted field per value,
 * under the keys "a", "b", "c" and so on, and queues a POST to the endpoint on the shared request
 * queue. The reply goes to a handler object built for the calling screen. Most calls take the user
 * id from userId, which reads the "global" preferences before the default ones. Logging writes to
 * logcat first, then posts to the log endpoint when a context is given.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.android.volley.Response;

import app.adapter.ExamRecord;
import app.adapter.MultiTypeAdapter;
import app.azan.AzanController;
import app.azan.util.AzanConfigHandler;
import app.azan.util.AzanUtils;
import app.azan.util.ClassroomResponseListener;
import app.azan.util.ErrorResponseListener;
import app.azan.util.ExamResponseHandler;
import app.azan.util.JsonPostRequest;
import app.azan.util.LoginResponseHandler;
import app.azan.util.UserSettingsHandler;
import app.callbacks.CallbackHandler;
import app.license.LicenseRequestHandler;
import app.model.MosqueEntry;

import data.DataStore;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server calls and remote logging. Each call posts its fields, each AES-encrypted, as JSON to
 * https://functions.example/<endpoint>? and hands the reply to the handler the screen already has.
 */
public final class AppUtils {
    private static final String HOST = "https://functions.example/";

    private AppUtils() {
    }

    /** Posts fields a, b, c, ... (each encrypted) to the endpoint through the shared queue. */
    private static void post(Context context, String endpoint, Response.Listener listener, Response.ErrorListener errorListener, String... fields) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i < fields.length; i++) {
                // Keys follow position: a call with user, level and message posts {"a": ..., "b":
                // ..., "c": ...}, each value encrypted; a null value is encrypted as the empty
                // string.
                body.put(String.valueOf((char) ('a' + i)), AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", fields[i] == null ? "" : fields[i]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request runs on the shared queue, so this returns at once, and the listeners are
        // called later with the reply or the error.
        DataStore.getRequestQueue(context).add(new JsonPostRequest(HOST + endpoint + "?", body, listener, errorListener, 0));
    }

    private static SharedPreferences global(Context context) {
        return context.getSharedPreferences("global", Context.MODE_PRIVATE);
    }

    private static SharedPreferences user(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    private static String userId(Context context) {
        String id = global(context).getString("BHN_USER_ID", "");
        // Uses the "global" file's id and falls back to the default preferences only when that id
        // is empty; with neither set, the empty string is sent.
        return id.isEmpty() ? user(context).getString("BHN_USER_ID", "") : id;
    }

    /** Teacher/student list of the school (LicenseRequestHandler kind 8); a "classrooms" member is kept as BHN_CLASSROOM_LIST. */
    public static void sendTeacherListRequest(final Activity activity, MultiTypeAdapter adapter, String go, boolean quiet) {
        final LicenseRequestHandler handler = new LicenseRequestHandler(activity, quiet, go, adapter, 8);
        post(activity, "bhntl", response -> {
            JSONObject reply = (JSONObject) response;
            // remove takes the classrooms array out of the reply, so the handler receives the
            // reply without it; a reply with no such member skips the save.
            JSONArray classrooms = (JSONArray) reply.remove("classrooms");
            if (classrooms != null) {
                user(activity).edit().putString("BHN_CLASSROOM_LIST", classrooms.toString()).apply();
            }
            handler.onResponse(reply);
        }, new ErrorResponseListener(quiet, activity, 1), userId(activity));
    }

    public static void openTeacherScreen(Activity activity, MultiTypeAdapter adapter, String go, boolean quiet) {
        // Same request as sendTeacherListRequest, with the arguments unchanged.
        sendTeacherListRequest(activity, adapter, go, quiet);
    }

    /** Azan times and settings of the user's mosque into "global" (UserSettingsHandler, which then moves on by role). */
    public static void sendMosqueSettingsRequest(Activity activity, String role, boolean fromLaunch) {
        UserSettingsHandler handler = new UserSettingsHandler(global(activity), fromLaunch, role, activity);
        // One handler object serves as both the reply listener and the error listener.
        post(activity, "bhnml", handler, handler, userId(activity));
    }

    public static void openStudentScreen(Activity activity, String role, boolean fromLaunch) {
        sendMosqueSettingsRequest(activity, role, fromLaunch);
    }

    /** Re-checks the login and whether an azan is live now ({rs, ui, ck} into prefs). */
    public static void sendUserLogin(Activity activity, SharedPreferences prefs) {
        // Sends the stored id as a and the stored password as b, each empty if missing; the reply
        // goes to a CallbackHandler that holds the same prefs.
        post(activity, "bhnul", new CallbackHandler(0, prefs), new ErrorResponseListener(true, activity, 3),
                prefs.getString("BHN_USER_ID", ""), prefs.getString("BHN_USER_PWD", ""));
    }

    /** From the alarm receiver: fetches the azan times again and applies them (AzanController kind 10). */
    public static void sendAzanTimesRequest(Context context) {
        // No error listener is given, so a failed request produces no callback here.
        post(context, "bhnms", new AzanController(global(context), context), null, userId(context));
    }

    /** Live azan start of a muezzin: a identity, b file base, c type, d user id, e topic. */
    public static void sendAzanRequest(Activity activity, String topic, String type, String fileBase, String identityId, SharedPreferences prefs) {
        // The activity is cast to FragmentActivity, so callers must pass one; the stored user id
        // goes fourth, as d.
        post(activity, "bhnoa", new LoginResponseHandler(prefs, (FragmentActivity) activity), new AzanConfigHandler(activity, prefs, 1),
                identityId, fileBase, type, prefs.getString("BHN_USER_ID", ""), topic);
    }

    /** Students who answered an exam (ExamResponseHandler, subject-list branch). */
    public static void sendAnsweredStudentsRequest(Activity activity, String go, String classroom, String subject, String examId, String releaseId) {
        ExamResponseHandler handler = new ExamResponseHandler(activity, go);
        // Sends the user id, classroom, subject, exam id and release id as a to e.
        post(activity, "bhnsd", handler, handler, userId(activity), classroom, subject, examId, releaseId);
    }

    /** Questions and answers of an exam (LicenseRequestHandler kind 7). */
    public static void sendExamQuestionsRequest(Activity activity, String go, String classroom, String subject, String examId, String releaseId, String author) {
        // Adds the author as a sixth field, f, and sends no go value to the handler's third
        // argument.
        post(activity, "bhneq", new LicenseRequestHandler(activity, go, null, false, 7), new ErrorResponseListener(false, activity, 0),
                userId(activity), classroom, subject, examId, releaseId, author);
    }

    /** Saves one answer (picture or audio) of a student. */
    public static void upsertEntry(Activity activity, Object unused, String classroom, String subject, String examId, String userId,
                                   String questionId, String url, String type, String srlNum, String fileName, String duration) {
        ExamResponseHandler handler = new ExamResponseHandler(type, (FragmentActivity) activity, 0);
        // Field a is the userId argument, the student's, not the stored one; the ten fields run
        // from a to j.
        post(activity, "bhnue", handler, handler, userId, classroom, subject, examId, questionId, url, type, srlNum, fileName, duration);
    }

    /** Starts or stops an exam. */
    public static void sendStatusUpdate(Activity activity, String examId, String classroom, String subject, String releaseId, String status) {
        ClassroomResponseListener handler = new ClassroomResponseListener(activity, 2);
        // The status goes last, as f, after the user id, exam id, classroom, subject and release
        // id.
        post(activity, "bhnesu", handler, handler, userId(activity), examId, classroom, subject, releaseId, status);
    }

    /** Fills the suggestion adapter with the mosques ({key: {id, name}}). */
    public static void fetchMosques(final ArrayAdapter adapter, Activity activity, SharedPreferences prefs) {
        // The only field sent is the stored BHN_LOCALE_LANGUAGE_NEW value, which is empty if
        // unset; no error listener is attached.
        post(activity, "bhnmosques", response -> {
            JSONObject reply = (JSONObject) response;
            // Old suggestions are cleared before the new ones are added, so a later reply replaces
            // the list instead of appending to it.
            adapter.clear();
            for (Iterator<String> keys = reply.keys(); keys.hasNext(); ) {
                JSONObject mosque = reply.optJSONObject(keys.next());
                // Members that are not objects are skipped; a missing id or name becomes the empty
                // string.
                if (mosque != null) {
                    adapter.add(new MosqueEntry(mosque.optString("id"), mosque.optString("name")));
                }
            }
            // One notify after all the adds redraws the suggestions once.
            adapter.notifyDataSetChanged();
        }, null, prefs.getString("BHN_LOCALE_LANGUAGE_NEW", ""));
    }

    /** The classroom form's board: {id, name, cards: [{id, name, idMembers}]}. */
    public static JSONObject buildBoardJson(String classId, String className, ArrayList items) {
        JSONObject board = new JSONObject();
        try {
            JSONArray cards = new JSONArray();
            for (Object item : items) {
                // Each item must be an ExamRecord; its key and label become the card's id and
                // name, and null answers give an empty idMembers array.
                ExamRecord record = (ExamRecord) item;
                cards.put(new JSONObject().put("id", record.key).put("name", record.label)
                        .put("idMembers", record.answers == null ? new JSONArray() : record.answers));
            }
            board.put("id", classId).put("name", className).put("cards", cards);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return board;
    }

    public static void sendWarningLog(Context context, String id, String message) {
        log(context, "WARN", message, id);
    }

    public static void logDebugEvent(Context context, String id, String message) {
        log(context, "DEBUG", message, id);
    }

    public static void logWarning(Activity activity, String message, String user) {
        log(activity, "WARN", message, user);
    }

    public static void logError(Activity activity, String message, String user) {
        log(activity, "ERROR", message, user);
    }

    public static void logInfo(Activity activity, String message, String user) {
        log(activity, "INFO", message, user);
    }

    /** Remote log: a user, b level, c message. */
    private static void log(Context context, String level, String message, String user) {
        // Only ERROR logs at error priority; WARN, INFO and DEBUG all go to logcat at warning
        // priority, as "LEVEL user message".
        Log.println(level.equals("ERROR") ? Log.ERROR : Log.WARN, "AppUtils", level + " " + user + " " + message);
        // With a null context the line stays local; otherwise it is posted with no listeners, so
        // the server's answer is never read.
        if (context != null) {
            post(context, "bhnlog", null, null, user, level, message);
        }
    }

    /** Kotlin's checkNotNullExpressionValue, with the label first. */
    public static void checkNotNullNamed(String label, Object value) {
        if (value == null) {
            // For example, checkNotNullNamed("view", null) throws with the message "view must not
            // be null".
            throw new NullPointerException(label + " must not be null");
        }
    }
}
