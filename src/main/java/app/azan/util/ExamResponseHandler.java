/*
 * Handles the server reply for an exam request in one of two ways: mode 0 closes the current
 * screen, shows a toast for some actions and marks the main activity's exam list as stale, while
 * any other mode turns a JSON object of nested author objects into a list of id and name pairs
 * stored on the activity. onResponse only casts and forwards to handleResponse, which holds all
 * the branching. Every path, success or error, ends by hiding the activity's progress indicator.
 */
package app.azan.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import app.adapter.StringPair;

import com.android.volley.Response.Listener;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.navigation.Navigation;

/**
 * Request callback and error listener for exam actions. action names the action and mode picks the
 * response branch. Both branches cast activity to WhatsappMainActivity, so any other activity type
 * throws ClassCastException.
 */
public final class ExamResponseHandler implements Listener, ErrorListener {
    
    public final Activity activity;
    public final String action;
    public final int mode;

    /**
     * Fixes mode at 2, which handleResponse treats like every mode other than 0: the author-list
     * branch.
     */
    public ExamResponseHandler(Activity activity, String action){
        this.mode = 2;
        this.activity = activity;
        this.action = action;
    }

    /**
     * Argument order differs from the other constructor; here the caller chooses mode.
     */
    public ExamResponseHandler(String action, FragmentActivity activity, int mode) {
        this.mode = mode;
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // PICTURE failures show only the connection message; other actions append the VolleyError
        // text.
        if (action.equals("PICTURE")){
            ((WhatsappMainActivity) activity).hideProgress();
            AzanUtils.showErrorToast(activity, activity.getString(R.string.check_internet_786));
        } else {
            ((WhatsappMainActivity) activity).hideProgress();
            AzanUtils.showErrorToast(activity, activity.getString(R.string.check_internet_786) + error.toString());
        }
    }

    @Override
    public void onResponse(Object response) {
        // All three cases forward the same way; a response that is not a JSONObject throws
        // ClassCastException here.
        switch (mode) {
            case 0:
                handleResponse((JSONObject) response);
                break;
            case 1:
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
                // Only SAVEFROMCHAT stays on the current screen. Every other action pops the back
                // stack first.
                if (!action.equals("SAVEFROMCHAT")) {
                    Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
                }

                // Only UPLOAD and SAVE show a toast. Other actions refresh silently.
                if (action.equals("UPLOAD")){
                    AzanUtils.showSuccessToast(activity, activity.getString(R.string.exam_started_786));
                } else if (action.equals("SAVE")) {
                    AzanUtils.showSuccessToast(activity, activity.getString(R.string.exam_saved_786));
                }
                ((WhatsappMainActivity) activity).hideProgress();
                ((WhatsappMainActivity) activity).examListStale = true;
                break;
            default:
                // Expected shape: each top-level member holds an object with authorid and
                // authorname, so {"x":{"authorid":"7","authorname":"N"}} yields one pair
                // ("7","N").
                ArrayList<StringPair> answeredStudentList = new ArrayList<>();
                try {
                    Iterator<String> keys = result.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object valueObj = result.get(key);
                        // Re-parsing toString means a value that is not JSON object text throws
                        // JSONException, which ends the loop; pairs built before that are kept.
                        JSONObject author = new JSONObject(valueObj.toString());
                        Iterator<String> authorKeys = author.keys();
                        // Reset for each author, so a missing key leaves null in the pair rather
                        // than the previous author's value.
                        String authorId = null;
                        String authorName = null;
                        while (authorKeys.hasNext()) {
                            String authorKey = authorKeys.next();
                            valueObj = author.get(authorKey);
                            switch (authorKey) {
                                case "authorid":
                                    authorId = valueObj.toString();
                                    break;
                                case "authorname":
                                    authorName = valueObj.toString();
                                    break;
                            }
                        }
                        StringPair pair = new StringPair();
                        pair.first = authorId;
                        pair.second = authorName;
                        answeredStudentList.add(pair);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((WhatsappMainActivity) activity).answeredStudentList = answeredStudentList;
                ((WhatsappMainActivity) activity).hideProgress();
                break;
        }
    }
}
