/*
 * Runs the practice variant of TeachFragment. It reuses the parent's preference loading, view
 * fields and recorder setup, and supplies its own click listener, toggle listeners and segment
 * naming. bindViews republishes the inherited views under the names this mode's listeners read,
 * and attaches a long-click listener and two toggle-group listeners. Segments are named from
 * recordingPrefix and recordingIndex. continueAzan moves to the next index and starts a recorder,
 * stopRecording releases the current one, and onStop frees the player.
 */
package app.azan.ui;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.handler.DelayedPost;
import in.soltetor.nfa.R;
import in.soltetor.nfa.utils.Circle;

/**
 * The "PRACTISE AZAN" (demo) tab: TeachFragment's screen and recorder, but its segments roll over
 * by size and are uploaded (RecorderInfoListener 0), the upload plays back (ToggleCheckListener 0),
 * and its state goes by the names its own listeners read.
 */
public class RecordFragment extends TeachFragment {
    /**
     * Both fields refer to the same objects as the inherited alphabet and uiHandler; nothing is
     * copied.
     */
    public final char[] prefixAlphabet = alphabet;
    public final Handler handler = uiHandler;
    public String recordingPrefix;
    public ExoPlayer player;
    /**
     * Within this class, only continueAzan raises recordingIndex.
     */
    public int bismillahStep = 1, recordingIndex = 0, demoProgress = 0, sampleMode = 0, progressCount = 0, azanState = 0;
    public int demoLoudTicks = 1, demoQuietTicks = 1, demoLogTickCount = 1;
    public boolean demoIgnoreNextCheck = false, demoNumbersHidden = false, demoVoiceActive = false;
    public Thread recordingThread;
    public MediaRecorder mediaRecorder;
    public Circle circleView;
    public TextView amplitudeText, minAmplitudeText, maxAmplitudeText, counterText;

    /** Uploads files/<fileName> to the azan media host (see DelayedPost.upload). */
    public static void uploadFile(Fragment fragment, String fileName) {
        DelayedPost.upload(fragment.getActivity(), fileName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readPrefs();
        return inflater.inflate(R.layout.fragment_teach_offlineia, container, false);
    }

    @Override
    View.OnClickListener clickListener(int action) {
        // The action number passes straight through as the listener's index.
        return new RecordActionClickListener(this, action);
    }

    @Override
    void bindViews(View view) {
        // the same views under the names DispatchRunnable and RecordCountdownTimer read
        circleView = amplitudeCircle;
        amplitudeText = amplitudeValue;
        minAmplitudeText = minAmplitudeValue;
        maxAmplitudeText = maxAmplitudeValue;
        counterText = counterView;
        circleView.setOnLongClickListener(new ToggleHiddenNumbersListener(2, this));
        // Code 1 serves the record toggle group and code 0 the play group.
        toggleGroup.addOnButtonCheckedListener(new ToggleCheckListener(this, 1));
        ((MaterialButtonToggleGroup) view.findViewById(R.id.playbutton)).addOnButtonCheckedListener(new ToggleCheckListener(this, 0));
    }

    @Override
    public void onStop() {
        if (player != null) {
            player.release();
            // Nulled after release so that a second onStop, or any later check, finds no player.
            player = null;
        }
        super.onStop();
    }

    /** A demo already under way records its next segment at once. */
    public void continueAzan() {
        // Incrementing first gives each segment a new name: prefix p at index 2 records next into
        // p_3.
        recordingIndex++;
        startRecording();
        isPaused = false;
    }

    /**
     * Records files/<recordingPrefix>_<recordingIndex><ext>; at AZAN_CONFIG_SIZE bytes the recorder
     * rolls over to the next segment and the finished one is uploaded (RecorderInfoListener 0).
     */
    @Override
    public void startRecording() {
        // isRecording is set before the recorder exists; stopRecording needs both the flag and a
        // non-null recorder.
        isRecording = true;
        mediaRecorder = new MediaRecorder();
        startRecorder(mediaRecorder, recordingPrefix + "_" + recordingIndex, new RecorderInfoListener(0, this));
    }

    @Override
    public void stopRecording() {
        // The fields are cleared only when release() returns true; otherwise the recorder and
        // isRecording stay set.
        if (mediaRecorder != null && isRecording && release(mediaRecorder)) {
            mediaRecorder = null;
            isRecording = false;
        }
    }

    public void resetRecordingAnimation() {
        // Public entry that only delegates to the inherited resetRecordAnimation.
        resetRecordAnimation();
    }
}
