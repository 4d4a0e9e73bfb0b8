/*
 * Routes MaterialButtonToggleGroup changes from three screens through one listener chosen by kind.
 * The two settings kinds set a mute label and write "true" to their allowed flag when checked, and
 * ask for confirmation when unchecked. The TeachFragment kind checks the network and the azan type
 * on check. It then either begins a new session with cleanup, a server request, a settings log and
 * a countdown, or resumes recording; unchecking asks for confirmation. Failed starts uncheck the
 * button themselves and use ignoreNextCheck so the resulting callback is dropped.
 */
package app.azan.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fSettings;
import in.soltetor.nfa.fragments.fSettingsNew;

import java.io.File;

import util.AppUtils;
import app.azan.util.AzanUtils;

/**
 * Reacts to toggle group changes for three kinds of fragment. The kind decides which cast is made,
 * so a fragment that does not match the kind throws ClassCastException.
 */
public final class MuteOrRecordToggleListener implements common.CountdownTarget {

    // 0: fSettings, 1: fSettingsNew, any other value: TeachFragment
    public final int kind;
    /**
     * Kept as a plain Fragment and cast on every use, so a kind that does not match fails only
     * when a callback arrives, not at construction.
     */
    public final Fragment fragment;

    public MuteOrRecordToggleListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * buttonId is handed unchanged to the no and cancel listeners of each dialog.
     */
    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int buttonId, boolean isChecked) {
        // Nothing checks the fragment's class first; the kind alone chooses the cast.
        if (kind != 0) {
            if (kind != 1) {
                TeachFragment teacherFragment = (TeachFragment) this.fragment;
                // ignoreNextCheck marks a change this code made itself. Such an event is ignored
                // once, and the flag is cleared.
                if (teacherFragment.ignoreNextCheck) {
                    // The flagged event is consumed whether it reports checked or unchecked.
                    teacherFragment.ignoreNextCheck = false;
                } else if (isChecked) {
                    // The counter is reset here, so the later check takes the setup path unless
                    // detectAzanType changes it.
                    teacherFragment.recordCounter = 0;
                    // A null network info and a network that is not connecting lead to the same
                    // outcome: an error toast, a log entry and an unchecked button.
                    NetworkInfo networkInfo = ((ConnectivityManager) teacherFragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                        // No return follows the error report, so control drops to the uncheck at
                        // the end of this branch.
                        AzanUtils.showErrorToast(teacherFragment.requireActivity(), teacherFragment.getString(R.string.no_internet_connection_786));
                        // The log carries the user id from globalPrefs; a missing id logs an empty
                        // string.
                        AppUtils.logError(teacherFragment.requireActivity(), teacherFragment.requireActivity().getString(R.string.no_internet_connection_786), teacherFragment.globalPrefs.getString("BHN_USER_ID", ""));
                    } else {
                        // selectedTab is reset to 0 on every online start attempt, before the azan
                        // type is known.
                        teacherFragment.selectedTab = 0;
                        // Both checks below read values as they stand after this call.
                        teacherFragment.detectAzanType();
                        // For type 0, the fragment is marked paused, the not_azan_time message is
                        // shown and logged, and the button is unchecked.
                        if (teacherFragment.azanType != 0) {
                            if (teacherFragment.recordCounter == 0) {
                                // clear old recordings before a new session starts
                                File[] listFiles = teacherFragment.requireActivity().getApplicationContext().getFilesDir().listFiles();
                                // listFiles() returns null if the directory cannot be read; the
                                // session then goes on without cleanup.
                                if (listFiles != null) {
                                    // Deletes every file directly in the app files directory, not
                                    // only recordings. Delete results are ignored, and non-empty
                                    // subdirectories remain.
                                    for (File file : listFiles) {
                                        file.delete();
                                    }
                                }
                                // Each session gets a new 30-character base name drawn from
                                // alphabet. It is sent with the request below.
                                teacherFragment.fileBaseName = TeachFragment.randomString(teacherFragment.alphabet, 30);
                                // The request name is "bismillahhirrahmannirraheem-" +
                                // teacherUserId + "-" + type. For teacher abc and type 2 it ends
                                // in "-abc-2".
                                AppUtils.sendAzanRequest(teacherFragment.requireActivity(), "bismillahhirrahmannirraheem-" + teacherFragment.teacherUserId + "-" + String.valueOf(teacherFragment.azanType), String.valueOf(teacherFragment.azanType), teacherFragment.fileBaseName, teacherFragment.globalPrefs.getString("IDENTITY_ID", ""), teacherFragment.globalPrefs);
                                // Logs the recorder settings. A missing key logs its fallback, for
                                // example 300000 for AZAN_CONFIG_TIME and ".3gp" for
                                // AZAN_CONFIG_FILE_EXTN.
                                StringBuilder sb = new StringBuilder("AZAN_CONFIG_NEW :");
                                // The two START_SEC values are read as strings, and the others as
                                // ints or a boolean; getString or getInt throws ClassCastException
                                // if a key was stored with another type.
                                sb.append(teacherFragment.globalPrefs.getBoolean("AZAN_CONFIG_NEW", true));
                                sb.append(" AZAN_CONFIG_NEW_START_SEC :");
                                sb.append(teacherFragment.globalPrefs.getString("AZAN_CONFIG_NEW_START_SEC", "0"));
                                sb.append(" AZAN_CONFIG_ORIG_START_SEC :");
                                sb.append(teacherFragment.globalPrefs.getString("AZAN_CONFIG_ORIG_START_SEC", "3"));
                                sb.append(" AZAN_CONFIG_OUTPUT_FORMAT :");
                                sb.append(teacherFragment.globalPrefs.getInt("AZAN_CONFIG_OUTPUT_FORMAT", 2));
                                sb.append(" AZAN_CONFIG_AUDIO_ENCODER :");
                                sb.append(teacherFragment.globalPrefs.getInt("AZAN_CONFIG_AUDIO_ENCODER", 0));
                                sb.append(" AZAN_CONFIG_AUDIO_CHANNEL :");
                                sb.append(teacherFragment.globalPrefs.getInt("AZAN_CONFIG_AUDIO_CHANNEL", 2));
                                sb.append(" AZAN_CONFIG_FILE_EXTN :");
                                sb.append(teacherFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                                sb.append(" AZAN_CONFIG_TIME :");
                                sb.append(teacherFragment.globalPrefs.getInt("AZAN_CONFIG_TIME", 300000));
                                sb.append(" AZAN_CONFIG_SIZE :");
                                sb.append(teacherFragment.globalPrefs.getInt("AZAN_CONFIG_SIZE", 15000));
                                sb.append(" AZAN_CONFIG_FAJR_SIZE :");
                                sb.append(teacherFragment.globalPrefs.getInt("AZAN_CONFIG_FAJR_SIZE", 18000));
                                // The setup is logged as a warning, tagged with the user id, after
                                // sendAzanRequest has returned.
                                AppUtils.logWarning(teacherFragment.requireActivity(), "Alhamdulillah setup is " + sb.toString(), teacherFragment.globalPrefs.getString("BHN_USER_ID", ""));
                                // Returning here leaves the button checked while the countdown
                                // runs.
                                new RecordCountdownTimer(this, 0).start();
                                return;
                            }
                            // A nonzero counter starts recording at once. It skips clearing files
                            // and sending the request, and it also leaves the button checked.
                            teacherFragment.startRecording();
                            return;
                        }
                        // isPaused is set only on this path; neither the start paths nor the
                        // offline path touch it.
                        teacherFragment.isPaused = true;
                        AzanUtils.showErrorToast(teacherFragment.requireActivity(), teacherFragment.requireActivity().getString(R.string.not_azan_time));
                        AppUtils.logError(teacherFragment.requireActivity(), teacherFragment.requireActivity().getString(R.string.not_azan_time), teacherFragment.globalPrefs.getString("BHN_USER_ID", ""));
                    }
                    // the button was not really switched on, so uncheck it without reacting again
                    teacherFragment.ignoreNextCheck = true;
                    // clearChecked() fires onButtonChecked again with isChecked false; without the
                    // flag, that call would open the stop dialog for a recording that never began.
                    materialButtonToggleGroup.clearChecked();
                } else {
                    // Unchecking only opens a confirmation. The listeners given here decide what
                    // happens on yes, no or cancel.
                    new AlertDialog.Builder(teacherFragment.requireActivity()).setIcon(android.R.drawable.ic_dialog_alert).setTitle("CONFIRM!").setMessage("Do you want to stop Azan?").setPositiveButton(android.R.string.yes, new ui.settings.DialogClickListener(5, this)).setNegativeButton(android.R.string.no, new ToggleDialogClickListener(this, materialButtonToggleGroup, buttonId, 0)).setOnCancelListener(new ToggleCancelListener(this, materialButtonToggleGroup, buttonId, 0)).show();
                }
            } else if (isChecked) {
                ((fSettingsNew) this.fragment).muteAzanText.setText(R.string.mute_all_future_azan);
                ((fSettingsNew) this.fragment).prefsEditor.putString(((fSettingsNew) this.fragment).getString(R.string.azan_allowed), "true").apply();
            } else {
                // The allowed flag is written only when the button is checked. Unchecking leaves
                // it as it is until a dialog listener acts.
                new AlertDialog.Builder(((fSettingsNew) this.fragment).requireActivity()).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.confirm).setMessage(R.string.do_you_want_to_stop_hearing_azan).setPositiveButton(android.R.string.yes, new ui.settings.DialogClickListener(4, this)).setNegativeButton(android.R.string.no, new MuteAzanClickListener(this, buttonId, 1)).setOnCancelListener(new MuteAzanCancelListener(this, buttonId, 1)).show();
            }
        } else {
            // fSettings stores under the literal key AZAN_ALLOWED, while fSettingsNew takes its
            // key from a string resource.
            Log.d(((fSettings) this.fragment).logTag, "onButtonChecked: INSIDE CHECKED " + isChecked);
            // Checking takes effect at once, with no dialog, and apply() writes the flag in the
            // background.
            if (isChecked) {
                ((fSettings) this.fragment).muteAzanText.setText("Mute all future Online Azan");
                ((fSettings) this.fragment).prefsEditor.putString("AZAN_ALLOWED", "true").apply();
            } else {
                // The codes differ per screen: here yes gets 3 and no and cancel get 0,
                // fSettingsNew passes 4 and 1, and the TeachFragment branch passes 5 and 0 with
                // Toggle rather than MuteAzan listeners.
                new AlertDialog.Builder(((fSettings) this.fragment).requireActivity()).setIcon(android.R.drawable.ic_dialog_alert).setTitle("CONFIRM!").setMessage("Do you want to stop hearing Azan?").setPositiveButton(android.R.string.yes, new ui.settings.DialogClickListener(3, this)).setNegativeButton(android.R.string.no, new MuteAzanClickListener(this, buttonId, 0)).setOnCancelListener(new MuteAzanCancelListener(this, buttonId, 0)).show();
            }
        }
    }
}
