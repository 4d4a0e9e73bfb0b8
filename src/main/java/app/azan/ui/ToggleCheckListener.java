/*
 * Reacts to toggle-group checks on RecordFragment, with the index from construction choosing the
 * flow. Index 0 builds an ExoPlayer playlist of 150 numbered clip URLs under the user's remote
 * folder and starts playback when checked, or sets sampleMode to 1 when unchecked. Other indexes
 * start a demo azan when checked: after a network check they reset counters, wipe the app files
 * directory, pick a fresh 30-character recording prefix, log the recording setup and start
 * ToggleWorkerThread; unchecking asks for confirmation first. State such as player,
 * recordingPrefix, azanState and demoIgnoreNextCheck lives on the fragment, which the worker
 * thread and dialog listeners reach through this object.
 */
package app.azan.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.material.button.MaterialButtonToggleGroup;

import util.AppUtils;
import app.azan.util.AzanUtils;
import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import ui.settings.AzanLoadErrorPolicy;
import ui.settings.DialogClickListener;
import ui.settings.PlayerEventHandler;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import app.azan.util.DataSourceProvider;

import java.io.File;
import java.security.SecureRandom;
import java.util.Random;

public final class ToggleCheckListener implements common.CountdownTarget {
    public final int index;
    public final RecordFragment fragment;

    public ToggleCheckListener(RecordFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }


    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (index) {
            case 0:
                if (isChecked) {
                    Log.d("ftakelessons", "onButtonChecked: CHECKED" + fragment.sampleMode);
                    String userId = ((WhatsappMainActivity) fragment.getActivity()).userPrefs.getString("BHN_USER_ID", "");
                    Log.d("ftakelessons", "uploadFile: USER ID IS " + userId);


                    // Drops the last two characters of the user id, so "12345678" gives folder
                    // "123456"; an id shorter than two characters makes substring throw
                    // StringIndexOutOfBoundsException.
                    String trimmedUserId = userId.substring(0, userId.length() - 2);
                    AzanLoadErrorPolicy azanLoadErrorPolicy = new AzanLoadErrorPolicy(
                            fragment, 3);

                    ExoPlayer.Builder builder = new ExoPlayer.Builder(fragment.requireContext());
                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(DataSourceProvider.createDataSourceFactory(fragment.requireContext()));
                    // The policy is set on the factory before build, so it applies to every item
                    // added below.
                    mediaSourceFactory.setLoadErrorHandlingPolicy(azanLoadErrorPolicy);
                    builder.setMediaSourceFactory(mediaSourceFactory);
                    // Each checked event replaces fragment.player with a newly built instance.
                    fragment.player = builder.build();
                    String baseUrl = "https://cdn.minaret.example/"
                            + fragment.globalPrefs.getString("IDENTITY_ID", "")
                            + "/" + trimmedUserId + "/";

                    String url="";
                    // Queues clips numbered 1 to 150 whether or not they all exist; prefix "ab"
                    // gives ".../ab_1.3gp" through ".../ab_150.3gp", and clips that fail to load
                    // are reported to the policy set above.
                    for (int i = 1; i <= 150; i++) {
                        url = new StringBuilder().append(baseUrl).append(fragment.recordingPrefix).append("_").append(i).append(".3gp").toString();
                        fragment.player.addMediaItem(MediaItem.fromUri(url));
                        Log.d("ftakelessons", "playAudio: ADDED PLAYLIST ITEMS" + baseUrl + fragment.recordingPrefix + "_" + i + ".3gp");

                    }

                    fragment.player.setPlayWhenReady(true);
                    fragment.player.prepare();
                    fragment.player.setPlayWhenReady(true);
                    // PlayerEventHandler with code 2 is added after prepare and receives player
                    // events from then on.
                    fragment.player.addListener(new PlayerEventHandler(fragment, 2));
                } else {
                    // Unchecking only records sampleMode 1; the player is left as it is.
                    fragment.sampleMode = 1;
                }

                return;
            default:

                // demoIgnoreNextCheck is set just before the group call in the no-network branch. The
                // callback that follows is skipped once and the flag is cleared, so the flow does
                // not run again.
                if (fragment.demoIgnoreNextCheck) {
                    fragment.demoIgnoreNextCheck = false;
                    return;
                }
                if (isChecked) {
                    // Because recordingIndex is set to 0 here, the test below always takes the
                    // first branch and continueAzan is not reached on this path.
                    fragment.recordingIndex = 0;

                    ConnectivityManager connMgr = (ConnectivityManager)
                            fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    // A null active network means no connection at all; either case shows a toast,
                    // logs the error against the user id and undoes the check.
                    if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                        AzanUtils.showErrorToast(fragment.getActivity(), fragment.getString(R.string.no_internet_connection_786));
                        AppUtils.logError(fragment.getActivity(), fragment.getActivity().getString(R.string.no_internet_connection_786)
                                , fragment.globalPrefs.getString("BHN_USER_ID", ""));
                        // clearChecked fires this callback again with isChecked false; without the
                        // flag that call would fall into the unchecked branch and open the stop
                        // dialog.
                        fragment.demoIgnoreNextCheck = true;
                        group.clearChecked();
                        return;
                    }

                    fragment.progressCount = 0;
                    fragment.azanState = 1;
                    if (fragment.recordingIndex == 0) {
                        // Clear previously stored recordings
                        File[] files = fragment.getActivity().getApplicationContext().getFilesDir().listFiles();
                        // listFiles returns null when the directory cannot be listed, so the loop
                        // is skipped then.
                        if (files != null) {
                            for (File file : files) {
                                file.delete();
                            }
                        }
                        // SecureRandom picks each of the 30 characters independently from
                        // fragment.prefixAlphabet; the index-0 playlist builds its URLs from this
                        // same prefix.
                        Random random = new SecureRandom();
                        char[] prefixChars = new char[30];
                        for (int i = 0; i < 30; i++) {
                            char[] alphabet = fragment.prefixAlphabet;
                            prefixChars[i] = alphabet[random.nextInt(alphabet.length)];
                        }
                        fragment.recordingPrefix = new String(prefixChars);
                        // The defaults here only fill the logged text when a key is absent; the
                        // string is used for logging alone.
                        String config = "DEMO AZAN AZAN_CONFIG_NEW :" + fragment.globalPrefs.getBoolean("AZAN_CONFIG_NEW", true)
                                + " AZAN_CONFIG_NEW_START_SEC :" + fragment.globalPrefs.getString("AZAN_CONFIG_NEW_START_SEC", "0")
                                + " AZAN_CONFIG_ORIG_START_SEC :" + fragment.globalPrefs.getString("AZAN_CONFIG_ORIG_START_SEC", "3")
                                + " AZAN_CONFIG_OUTPUT_FORMAT :" + fragment.globalPrefs.getInt("AZAN_CONFIG_OUTPUT_FORMAT", 2)
                                + " AZAN_CONFIG_AUDIO_ENCODER :" + fragment.globalPrefs.getInt("AZAN_CONFIG_AUDIO_ENCODER", 0)
                                + " AZAN_CONFIG_AUDIO_CHANNEL :" + fragment.globalPrefs.getInt("AZAN_CONFIG_AUDIO_CHANNEL", 2)
                                + " AZAN_CONFIG_FILE_EXTN :" + fragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp")
                                + " AZAN_CONFIG_TIME :" + fragment.globalPrefs.getInt("AZAN_CONFIG_TIME", 300000)
                                + " AZAN_CONFIG_SIZE :" + fragment.globalPrefs.getInt("AZAN_CONFIG_SIZE", 15000)
                                + " AZAN_CONFIG_FAJR_SIZE :" + fragment.globalPrefs.getInt("AZAN_CONFIG_FAJR_SIZE", 18000);
                        AppUtils.logInfo(fragment.getActivity(), "Alhamdulillah setup is " + config,
                                fragment.globalPrefs.getString("BHN_USER_ID", ""));
                        // The remaining work runs on the worker thread, given this listener and
                        // code 2, so this callback returns at once.
                        new ToggleWorkerThread(this, 2).start();
                    } else {
                        fragment.continueAzan();
                    }
                } else {
                    // Stopping needs confirmation: Yes runs DialogClickListener 7, while No and
                    // cancel receive the group and checkedId of this callback.
                    new AlertDialog.Builder(fragment.getActivity())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("CONFIRM!")
                            .setMessage("Do you want to stop Azan?")
                            .setPositiveButton(android.R.string.yes, new DialogClickListener(7, this))
                            .setNegativeButton(android.R.string.no, new ToggleDialogClickListener(this, group, checkedId, 2))
                            .setOnCancelListener(new ToggleCancelListener(this, group, checkedId, 2))
                            .show();
                }
                return;
        }
    }
}
