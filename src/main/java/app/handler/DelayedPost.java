/*
 * Runnable that does one of two jobs, chosen by kind, on whatever thread runs it. Kind 5 checks
 * the prayer times fragment's auto-connect state. Kinds 6 to 8 build a segment file name from a
 * fragment's prefix and this index and pass it to upload. upload reads the ids from the "global"
 * preferences, builds the target address through DataStore.backendUrl and sends the file with an
 * HTTP PUT on a new thread. Kinds the switch does not list do nothing.
 */
package app.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import android.view.View;
import android.widget.Toast;

import app.azan.ui.PrayerTimesFragment;
import app.azan.ui.RecordFragment;
import app.azan.util.AzanUtils;
import app.azan.ui.TeachFragment;
import data.DataStore;
import in.soltetor.nfa.fragments.fTakeLessonListOfflineIA;

/**
 * Runnable posted with a delay, by kind. 5 is the auto-connect check of the prayer times home
 * (PrayerTimesFragment, AutoConnectRunnable): once the page is offline it restarts the azan
 * service, and when the service runs again it hides the connection-lost banner. 6, 7 and 8 upload a finished azan segment
 * <prefix>_<index> of TeachFragment, fTakeLessonListOfflineIA and RecordFragment to the azan
 * media host, where listeners play it from.
 */
public final class DelayedPost implements Runnable {
    public final Fragment fragment;
    public final int index;
    public final int kind;

    /**
     * fragment must be of the class its kind casts to, or run throws ClassCastException.
     */
    public DelayedPost(Fragment fragment, int index, int kind) {
        this.fragment = fragment;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                PrayerTimesFragment home = (PrayerTimesFragment) fragment;
                // Stops when the fragment is detached, paused or already back online, so a late
                // run after leaving the screen changes nothing.
                if (home.getActivity() == null || home.paused || !home.isOffline) return;
                if (AzanUtils.isAzanServiceRunning(home.getActivity().getApplicationContext())) {
                    home.isOffline = false;
                    home.connectionLostLayout.setVisibility(View.GONE);
                    Toast.makeText(home.getActivity(), "Auto Connect Successful!!", Toast.LENGTH_SHORT).show();
                } else {
                    // A run that starts the service leaves the banner up; only a run that finds
                    // the service running hides it.
                    AzanUtils.startOnlineAzanService(home.getActivity().getApplicationContext());
                }
                return;
            }
            case 6:
                TeachFragment teach = (TeachFragment) fragment;
                // With fileBaseName "azan", index 3 and the default extension, the name is
                // azan_3.3gp, so AZAN_CONFIG_FILE_EXTN must include its leading dot.
                upload(teach.getActivity(), teach.fileBaseName + "_" + index + teach.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                break;
            case 7:
                fTakeLessonListOfflineIA lesson = (fTakeLessonListOfflineIA) fragment;
                // This kind always uses .3gp and ignores AZAN_CONFIG_FILE_EXTN.
                upload(lesson.getActivity(), lesson.recordingPrefix + "_" + index + ".3gp");
                break;
            case 8:
                RecordFragment record = (RecordFragment) fragment;
                upload(record.getActivity(), record.recordingPrefix + "_" + index + record.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                break;
            default:
                break;
        }
    }

    /**
     * Uploads files/<fileName> on a worker thread to
     * http://azan-media.example/<IDENTITY_ID>/<BHN_USER_ID minus its last 2 chars>/<fileName>.
     */
    public static void upload(Context context, String fileName) {
        SharedPreferences global = context.getSharedPreferences("global", Context.MODE_PRIVATE);
        // BHN_USER_ID needs at least two characters, because the path keeps all but the last two:
        // abcd12 becomes abcd. A shorter value makes substring throw on the calling thread.
        String userId = global.getString("BHN_USER_ID", "");
        // The file is read from the app's files directory when the thread runs; a missing file
        // fails inside Files.copy and is only logged.
        File file = new File(context.getFilesDir(), fileName);
        String url = DataStore.backendUrl("http://azan-media.example/" + global.getString("IDENTITY_ID", "") + "/"
                + userId.substring(0, userId.length() - 2) + "/" + fileName);
        // Network I/O stays off the caller's thread. Nothing waits for the result or retries.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                // The stream is closed before getResponseCode, which finishes the request and
                // reads the reply.
                try (OutputStream out = connection.getOutputStream()) {
                    Files.copy(file.toPath(), out);
                }
                Log.d("ftakelessons", "upload: " + fileName + " " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                // Any failure, whether a bad URL or an I/O error, is only logged under the file
                // name.
                Log.e("ftakelessons", "upload failed: " + fileName, e);
            }
        }).start();
    }
}
