/*
 * Handles check changes from toggle groups on the offline lesson screen and keeps no state of its
 * own: every value it reads or writes lives on the host fragment. With action 0 it logs the stored
 * offline ids, runs the host's azan time validation and then sends a local "MyData" broadcast,
 * carrying the chosen ids on check and empty values on uncheck. With any other action, a check
 * needs a network and a nonzero azanType. It then either opens a new session (files cleared,
 * random prefix, encrypted request, countdown) or resumes recording, while unchecking goes through
 * a confirmation dialog. The host's pendingFlag pairs each programmatic clearChecked() with the
 * callback that clearChecked() causes.
 */
package app.azan.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.button.MaterialButtonToggleGroup;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fTakeLessonListOfflineIA;

import app.azan.util.AzanConfigHandler;
import app.azan.util.AzanUtils;
import app.azan.util.JsonPostRequest;
import common.ResponseListener;
import data.DataStore;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import common.CountdownTarget;
import util.AppUtils;
import ui.settings.DialogClickListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves two toggle groups, and `action` picks the behaviour. 0 broadcasts the stored offline ids
 * on every change. Any other value starts the azan on check, or asks before stopping it on
 * uncheck.
 */
public final class LessonAzanToggleListener implements CountdownTarget {
    public final int action;
    /**
     * Host whose prefs, globalPrefs, azanType, recordingIndex, pendingFlag and views are read and
     * changed on every callback; it must be attached, since requireActivity() throws
     * IllegalStateException otherwise.
     */
    public final fTakeLessonListOfflineIA fragment;

    public LessonAzanToggleListener(fTakeLessonListOfflineIA fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        fTakeLessonListOfflineIA host = this.fragment;
        // Only 0 gets the broadcast behaviour; every other value, not just 1, falls to the default
        // branch.
        switch (this.action) {
            case 0:
                StringBuilder builder = new StringBuilder("onButtonChecked: ");
                builder.append(isChecked);
                // The log has no separator after the boolean, so a checked call with ids X, Y and
                // Z logs "onButtonChecked: trueX:Y:Z".
                builder.append(host.prefs.getString("BHN_AZAN_OFFLINE_ID", "")).append(":");
                builder.append(host.prefs.getString("BHN_AZAN_OFFLINE_RF", "")).append(":");
                Log.d("ftakelessons", builder.append(host.prefs.getString("BHN_AZAN_OFFLINE_RO", "")).toString());
                // azanType is read after this call, so the intent below reflects any change it
                // makes. Keep this call ahead of building the intent.
                host.validateAzanTime(host.basicAzanGroup.getCheckedRadioButtonId());
                if (isChecked) {
                    Intent intent = new Intent("MyData");
                    intent.putExtra("ui", host.globalPrefs.getString("BHN_AZAN_OFFLINE_ID", ""));
                    // myCustomKey is always empty, in both intents.
                    intent.putExtra("myCustomKey", "");
                    intent.putExtra("offline", "no");
                    // The log above reads host.prefs, while this intent reads host.globalPrefs, so
                    // the two can show different values. azanType 1 sends the RF id and any other
                    // value sends the RO id.
                    intent.putExtra("rs", host.azanType == 1 ? host.globalPrefs.getString("BHN_AZAN_OFFLINE_RF", "") : host.globalPrefs.getString("BHN_AZAN_OFFLINE_RO", ""));
                    intent.putExtra("mannualtrigger", "no");
                    // The broadcast stays inside this app's process and carries only strings;
                    // "offline" and "mannualtrigger" are both "no" here.
                    LocalBroadcastManager.getInstance(host.requireActivity()).sendBroadcast(intent);
                    return;
                }
                // Unchecking sends empty "ui" and "rs" and leaves out "offline" entirely.
                Intent clearIntent = new Intent("MyData");
                clearIntent.putExtra("ui", "");
                clearIntent.putExtra("myCustomKey", "");
                clearIntent.putExtra("rs", "");
                clearIntent.putExtra("mannualtrigger", "no");
                // Both branches use the same action, so only the extras differ between check and
                // uncheck.
                LocalBroadcastManager.getInstance(host.requireActivity()).sendBroadcast(clearIntent);
                return;
            default:
                // pendingFlag is set just before materialButtonToggleGroup.clearChecked() in the
                // offline branch. The next callback clears the flag and does nothing else, so it shows no
                // dialog and starts nothing.
                if (host.pendingFlag) {
                    host.pendingFlag = false;
                    return;
                } else if (!isChecked) {
                    // Stopping is never done here directly; it waits for the dialog. The no and
                    // cancel listeners get the group and checkedId.
                    new AlertDialog.Builder(host.requireActivity()).setIcon(android.R.drawable.ic_dialog_alert).setTitle("CONFIRM!").setMessage("Do you want to stop Azan?").setPositiveButton(android.R.string.yes, new DialogClickListener(6, this)).setNegativeButton(android.R.string.no, new ToggleDialogClickListener(this, materialButtonToggleGroup, checkedId, 1)).setOnCancelListener(new ToggleCancelListener(this, materialButtonToggleGroup, checkedId, 1)).show();
                    // The yes button gets DialogClickListener code 6 and this listener, and the no
                    // and cancel listeners get code 1, where the TeachFragment listener uses 5 and
                    // 0.
                    return;
                } else {
                    // recordingIndex is zeroed before validateAzanTime runs. If it is still 0
                    // afterwards, a new prefix and server request are made; otherwise
                    // startRecording runs with the existing prefix.
                    host.recordingIndex = 0;
                    // Connectivity is checked only on the start path; unchecking opens the dialog
                    // even when offline.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) host.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // A null active network counts as offline.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                        // statusCode is cleared only when online; the offline path leaves it as it
                        // was.
                        host.statusCode = 0;
                        host.validateAzanTime(host.basicAzanGroup.getCheckedRadioButtonId());
                        // With azanType 0 the handler ends after validation, with no request and
                        // no recording.
                        if (host.azanType != 0) {
                            if (host.recordingIndex == 0) {
                                // Deletes every entry directly under the app files directory,
                                // whatever its name. delete() results are ignored, and a non-empty
                                // subdirectory stays.
                                File[] files = host.requireActivity().getApplicationContext().getFilesDir().listFiles();
                                // listFiles() returns null when the directory cannot be read, so
                                // the cleanup is skipped and the session still goes ahead.
                                if (files != null) {
                                    for (File file : files) {
                                        file.delete();
                                    }
                                }
                                // Draws 30 characters uniformly from host.alphabet. nextInt throws
                                // IllegalArgumentException if the alphabet is empty.
                                SecureRandom secureRandom = new SecureRandom();
                                char[] prefixChars = new char[30];
                                for (int index = 0; index < 30; index++) {
                                    prefixChars[index] = host.alphabet[secureRandom.nextInt(host.alphabet.length)];
                                }
                                // The prefix is stored on the host before the request is built,
                                // and the same string goes into field b.
                                host.recordingPrefix = new String(prefixChars);
                                FragmentActivity activity = host.requireActivity();
                                // A missing IDENTITY_ID gives an empty string, which is still
                                // encrypted and sent.
                                String identityId = host.globalPrefs.getString("IDENTITY_ID", "");
                                String prefix = host.recordingPrefix;
                                String azanTypeValue = String.valueOf(host.azanType);
                                // The user id for "d" comes from the "global" preferences file,
                                // not from host.globalPrefs.
                                SharedPreferences sharedPreferences = activity.getSharedPreferences("global", Context.MODE_PRIVATE);
                                RequestQueue requestQueue = DataStore.getRequestQueue(activity);
                                // Each field is encrypted on its own with the same key: a identity
                                // id, b prefix, c azanType as a decimal string, d user id.
                                JSONObject body = new JSONObject();
                                try {
                                    body.put("a", AzanUtils.encryptAes("YOUR_ENCRYPTION_KEY", identityId));
                                    body.put("b", AzanUtils.encryptAes("YOUR_ENCRYPTION_KEY", prefix));
                                    body.put("c", AzanUtils.encryptAes("YOUR_ENCRYPTION_KEY", azanTypeValue));
                                    body.put("d", AzanUtils.encryptAes("YOUR_ENCRYPTION_KEY", sharedPreferences.getString("BHN_USER_ID", "")));
                                } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                                    // The catch only prints and toasts; the request below is still
                                    // built and queued with whatever fields were put before the
                                    // exception.
                                    e.printStackTrace();
                                    AzanUtils.showErrorToast(activity, activity.getString(R.string.error_creating_input_ta_1_786));
                                }
                                // ResponseListener is given the identity id, azanType string and
                                // prefix in plain form, the same values that go encrypted into the
                                // body.
                                Request request = new JsonPostRequest("https://functions.example/bhnoa?", body, new ResponseListener(activity, sharedPreferences, identityId, azanTypeValue, prefix, 13), new AzanConfigHandler(activity, sharedPreferences, 1), 17);
                                // Volley reads these as timeout in milliseconds, retry count and
                                // backoff multiplier; with backoff 0, each of up to 4 attempts
                                // waits 100000 ms, about 400 seconds in all before the request
                                // fails.
                                request.setRetryPolicy(new DefaultRetryPolicy(100000, 3, 0.0f));
                                requestQueue.add(request);
                                // The countdown starts as soon as the request is queued and does
                                // not wait for a response.
                                new RecordCountdownTimer(this, 1).start();
                                // No recording starts directly on this path; only the request and
                                // the countdown follow the check.
                                return;
                            }
                            // The toggle stays checked on this path and on the new-session path;
                            // only the offline path unchecks it.
                            host.startRecording();
                            return;
                        }
                        // Unlike the offline path, this return leaves the button checked.
                        return;
                    }
                    AzanUtils.showErrorToast(host.requireActivity(), host.getString(R.string.no_internet_connection_786));
                    AppUtils.logError(host.requireActivity(), host.requireActivity().getString(R.string.no_internet_connection_786), host.globalPrefs.getString("BHN_USER_ID", ""));
                    // Set before clearChecked() so the callback that follows is skipped by the check
                    // at the top of this branch.
                    host.pendingFlag = true;
                    // clearChecked() fires this listener again with isChecked false; without the
                    // flag, that call would open the stop dialog for an azan that never started.
                    materialButtonToggleGroup.clearChecked();
                    return;
                }
        }
    }
}
