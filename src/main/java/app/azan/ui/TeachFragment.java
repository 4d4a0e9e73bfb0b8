/*
 * Runs the tab where the muezzin gives the azan. It reads two preference files, derives a teacher
 * id, inflates the layout and wires listeners on the bismillah circle, its progress, the help
 * views, the amplitude circle and the toggle group. Then it shows the bismillah circle.
 * startRecording and startRecorder create and start a MediaRecorder that writes to an app-private
 * file. stopRecording passes it to release and drops it only when that succeeds. isRecording and
 * recorder are the shared state these methods keep in step, and readPrefs must load globalPrefs
 * before any recording starts.
 */
package app.azan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.SecureRandom;

import in.soltetor.nfa.R;
import in.soltetor.nfa.utils.Circle;

/**
 * The "GIVE AZAN" tab: the muezzin's live azan through the microphone, recorded in segments that
 * are uploaded while the azan goes on (the same screen as fTakeLessonListOfflineIA, with
 * MuteOrRecordToggleListener as its record toggle and a sendAzanRequest start). RecordFragment extends it.
 */
public class TeachFragment extends Fragment {
    /**
     * Holds the same 62 letters and digits that SettingsLongClickListener passes to randomString.
     */
    public final char[] alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
    /**
     * Both handlers post to the main looper, so work given to either runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public SharedPreferences appPrefs;
    public SharedPreferences globalPrefs;
    public String teacherUserId;
    /**
     * Must be set before startRecording; if it is unset, the file name starts with "null".
     */
    public String fileBaseName;
    public int bismillahLogCount = 1;
    /**
     * The segment number placed after fileBaseName and an underscore in the recording file name.
     */
    public int recordCounter = 0;
    public int azanType = 0;
    public int selectedTab = 0;
    public int progress = 0;
    public int noiseSampleCount = 0;
    public int noiseLevel = 0;
    public int loudTicks = 1;
    public int quietTicks = 1;
    public int logTickCount = 1;
    public boolean isPaused = false;
    public boolean numbersHidden = false;
    public boolean ignoreNextCheck = false;
    public boolean voiceActive = false;
    public boolean isRecording = false;
    public Thread recordThread;
    public MediaRecorder recorder;
    public Circle amplitudeCircle;
    public TextView amplitudeValue;
    public TextView minAmplitudeValue;
    public TextView maxAmplitudeValue;
    public TextView counterView;
    public ImageView recordAnimation;
    public ImageView bismillahCircle;
    public ProgressBar bismillahProgress;
    public RadioGroup azanGroup;
    public MaterialButtonToggleGroup toggleGroup;

    /** count characters drawn from chars with SecureRandom */
    public static String randomString(char[] chars, int count) {
        SecureRandom random = new SecureRandom();
        char[] out = new char[count];
        for (int i = 0; i < count; i++) {
            // Each character is picked uniformly and independently. A count of 0 gives "", and an
            // empty chars array makes nextInt throw IllegalArgumentException.
            out[i] = chars[random.nextInt(chars.length)];
        }
        return new String(out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // readPrefs must run first, because appPrefs is null until it does.
        readPrefs();
        String userId = appPrefs.getString("BHN_USER_ID", "");
        // Drops the last two characters of the stored id, so "abc12" gives "abc". An id shorter
        // than two characters, including the empty default, throws
        // StringIndexOutOfBoundsException.
        teacherUserId = userId.substring(0, userId.length() - 2);
        return inflater.inflate(R.layout.fragment_teach_offlineia, container, false);
    }

    /** Reads the default and the "global" preferences (shared with RecordFragment). */
    void readPrefs() {
        appPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        globalPrefs = requireActivity().getSharedPreferences("global", Context.MODE_PRIVATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        amplitudeCircle = view.findViewById(R.id.circle);
        amplitudeValue = view.findViewById(R.id.amplitudevalue);
        minAmplitudeValue = view.findViewById(R.id.minamplitudevalue);
        maxAmplitudeValue = view.findViewById(R.id.maxamplitudevalue);
        counterView = view.findViewById(R.id.counterId);
        recordAnimation = view.findViewById(R.id.recordanimationimageview);
        // The recording animation starts as a plain white circle.
        recordAnimation.setImageResource(R.drawable.circle_white);
        bismillahCircle = view.findViewById(R.id.bismillahcircle);
        bismillahProgress = view.findViewById(R.id.bismillahcircle_progress);
        toggleGroup = view.findViewById(R.id.toggleButton);
        bismillahCircle.setOnClickListener(clickListener(0));
        bismillahProgress.setOnClickListener(clickListener(1));
        view.findViewById(R.id.learnhowtogiveazan_layout).setOnClickListener(clickListener(2));
        view.findViewById(R.id.learnhowtogiveazan_button).setOnClickListener(clickListener(3));
        // bindViews uses amplitudeCircle and toggleGroup, so it must run after they are found
        // above.
        bindViews(view);
        // Runs last because it changes the visibility of the bismillah views found above.
        startBismillahAzan();
    }

    /** The click listener of the bismillah circle (0), its progress (1) and the help layout/button (2, 3). */
    View.OnClickListener clickListener(int action) {
        return new ActionClickListener(this, action);
    }

    /** The rest of GIVE AZAN's views: the azan radio group, hidden numbers, MuteOrRecordToggleListener 2 on the record toggle. */
    void bindViews(View view) {
        azanGroup = view.findViewById(R.id.group_basic);
        amplitudeCircle.setOnLongClickListener(new ToggleHiddenNumbersListener(0, this));
        toggleGroup.addOnButtonCheckedListener(new MuteOrRecordToggleListener(2, this));
    }

    /** Writes the bismillah marker file once and shows the bismillah circle. */
    public void startBismillahAzan() {
        File file = new File(requireContext().getFilesDir(), "bismillah.txt");
        // The marker is written only when missing. A write failure is printed, and the circle is
        // still shown.
        if (!file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append("bismillah");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        bismillahProgress.setVisibility(View.GONE);
        bismillahCircle.setVisibility(View.VISIBLE);
    }

    /** The azan being given: 1 for Fajr (rb_basic_1), 2 for the others. */
    public void detectAzanType() {
        // When no button is checked the id is -1, which also yields 2.
        azanType = azanGroup.getCheckedRadioButtonId() == R.id.rb_basic_1 ? 1 : 2;
    }

    /** Records the microphone to files/<fileBaseName>_<recordCounter><AZAN_CONFIG_FILE_EXTN>. */
    public void startRecording() {
        // isRecording is set before starting, so startRecorder can turn it off again if prepare or
        // start fails.
        isRecording = true;
        recorder = new MediaRecorder();
        // A null rollover leaves the file size unlimited. With fileBaseName "azan", recordCounter
        // 0 and the default extension, the output is files/azan_0.3gp.
        startRecorder(recorder, fileBaseName + "_" + recordCounter, null);
    }

    /**
     * Starts mediaRecorder on the microphone (AZAN_CONFIG_OUTPUT_FORMAT, AZAN_CONFIG_AUDIO_ENCODER,
     * mono) into files/<name><AZAN_CONFIG_FILE_EXTN>; with a rollover listener each file stops at
     * AZAN_CONFIG_SIZE bytes. isRecording drops to false where it cannot start.
     */
    void startRecorder(MediaRecorder mediaRecorder, String name, MediaRecorder.OnInfoListener rollover) {
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(globalPrefs.getInt("AZAN_CONFIG_OUTPUT_FORMAT", 2));
        mediaRecorder.setAudioEncoder(globalPrefs.getInt("AZAN_CONFIG_AUDIO_ENCODER", 0));
        mediaRecorder.setAudioChannels(1);
        if (rollover != null) {
            // When the size limit is reached, MediaRecorder stops writing and reports it to the
            // listener.
            mediaRecorder.setMaxFileSize(globalPrefs.getInt("AZAN_CONFIG_SIZE", 15000));
            mediaRecorder.setOnInfoListener(rollover);
        }
        mediaRecorder.setOutputFile(new File(requireContext().getFilesDir(), name + globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp")).getPath());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            isRecording = false;
        }
    }

    public void stopRecording() {
        // When release fails, recorder and isRecording are left unchanged, so a later call tries
        // again.
        if (recorder != null && isRecording && release(recorder)) {
            recorder = null;
            isRecording = false;
        }
    }

    /** Stops, resets and releases mediaRecorder; false where that threw (the caller then keeps it). */
    static boolean release(MediaRecorder mediaRecorder) {
        try {
            // stop throws a RuntimeException when nothing valid was recorded, and reset and
            // release are then skipped.
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            return true;
        } catch (RuntimeException re) {
            return false;
        }
    }

    public void resetRecordAnimation() {
        // Without an attached activity the call does nothing.
        if (getActivity() == null) return;
        recordAnimation.setImageResource(R.drawable.ranim);
        ((AnimationDrawable) recordAnimation.getDrawable()).stop();
        recordAnimation.setImageResource(R.drawable.circle_white);
    }
}
