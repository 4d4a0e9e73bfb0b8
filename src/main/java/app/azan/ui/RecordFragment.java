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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.preference.PreferenceManager;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.handler.DelayedPost;
import in.soltetor.nfa.R;
import in.soltetor.nfa.utils.Circle;

/**
 * The "PRACTISE AZAN" (demo) tab: records an azan in segments like TeachFragment, uploads them,
 * and plays the upload back (ToggleCheckListener 0). (DemoAzanFragment in older callers.)
 */
public class RecordFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    public final char[] prefixAlphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SharedPreferences appPrefs;
    public SharedPreferences globalPrefs;
    public String recordingPrefix;
    public ExoPlayer recordingItems;
    public int bismillahStep = 1;
    public int recordingIndex = 0;
    public int selectedTabIndex = 0;
    public int sampleMode = 0;
    public int progressCount = 0;
    public int azanState = 0;
    public int errorCount = 0;
    public int retryCount = 0;
    public int currentState = 1;
    public int stepCount = 1;
    public int maxSteps = 1;
    public boolean isPaused = false;
    public boolean hasChecked = false;
    public boolean isReady = false;
    public boolean isPrepared = false;
    public boolean isRecording = false;
    public Thread recordingThread;
    public MediaRecorder mediaRecorder;
    public Circle circleView;
    public TextView amplitudeText;
    public TextView minAmplitudeText;
    public TextView maxAmplitudeText;
    public TextView counterText;
    public ImageView recordAnimation;
    public ImageView bismillahCircle;
    public ProgressBar bismillahProgress;
    public MaterialButtonToggleGroup toggleGroup;

    /** Uploads files/<fileName> to the azan media host (see DelayedPost.upload). */
    public static void uploadFile(Fragment fragment, String fileName) {
        DelayedPost.upload(fragment.getActivity(), fileName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        globalPrefs = requireActivity().getSharedPreferences("global", Context.MODE_PRIVATE);
        return inflater.inflate(R.layout.fragment_teach_offlineia, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        circleView = view.findViewById(R.id.circle);
        amplitudeText = view.findViewById(R.id.amplitudevalue);
        minAmplitudeText = view.findViewById(R.id.minamplitudevalue);
        maxAmplitudeText = view.findViewById(R.id.maxamplitudevalue);
        counterText = view.findViewById(R.id.counterId);
        recordAnimation = view.findViewById(R.id.recordanimationimageview);
        recordAnimation.setImageResource(R.drawable.circle_white);
        bismillahCircle = view.findViewById(R.id.bismillahcircle);
        bismillahProgress = view.findViewById(R.id.bismillahcircle_progress);
        bismillahCircle.setOnClickListener(new AzanStopClickListener(this, 0));
        bismillahProgress.setOnClickListener(new AzanStopClickListener(this, 1));
        view.findViewById(R.id.learnhowtogiveazan_layout).setOnClickListener(new AzanStopClickListener(this, 2));
        view.findViewById(R.id.learnhowtogiveazan_button).setOnClickListener(new AzanStopClickListener(this, 3));
        circleView.setOnLongClickListener(new ToggleHiddenNumbersListener(2, this));
        toggleGroup = view.findViewById(R.id.toggleButton);
        toggleGroup.addOnButtonCheckedListener(new ToggleCheckListener(this, 1));
        ((MaterialButtonToggleGroup) view.findViewById(R.id.playbutton)).addOnButtonCheckedListener(new ToggleCheckListener(this, 0));
        startBismillahAzan();
    }

    @Override
    public void onStop() {
        if (recordingItems != null) {
            recordingItems.release();
            recordingItems = null;
        }
        super.onStop();
    }

    /** Writes the bismillah marker file once and shows the bismillah circle. */
    public void startBismillahAzan() {
        File file = new File(requireContext().getFilesDir(), "bismillah.txt");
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

    /** A demo already under way records its next segment at once. */
    public void continueAzan() {
        recordingIndex++;
        startRecording();
        isPaused = false;
    }

    /**
     * Records files/<recordingPrefix>_<recordingIndex><ext>; at AZAN_CONFIG_SIZE bytes the recorder
     * rolls over to the next segment and the finished one is uploaded (RecorderInfoListener 0).
     */
    public void startRecording() {
        isRecording = true;
        String extension = globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp");
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(globalPrefs.getInt("AZAN_CONFIG_OUTPUT_FORMAT", 2));
        mediaRecorder.setAudioEncoder(globalPrefs.getInt("AZAN_CONFIG_AUDIO_ENCODER", 0));
        mediaRecorder.setAudioChannels(1);
        mediaRecorder.setMaxFileSize(globalPrefs.getInt("AZAN_CONFIG_SIZE", 15000));
        mediaRecorder.setOnInfoListener(new RecorderInfoListener(0, this));
        mediaRecorder.setOutputFile(new File(requireContext().getFilesDir(), recordingPrefix + "_" + recordingIndex + extension).getPath());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            isRecording = false;
        }
    }

    public void stopRecording() {
        if (mediaRecorder != null && isRecording) {
            try {
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                isRecording = false;
            } catch (RuntimeException re) {
            }
        }
    }

    public void resetRecordingAnimation() {
        if (getActivity() == null) return;
        recordAnimation.setImageResource(R.drawable.ranim);
        ((AnimationDrawable) recordAnimation.getDrawable()).stop();
        recordAnimation.setImageResource(R.drawable.circle_white);
    }
}
