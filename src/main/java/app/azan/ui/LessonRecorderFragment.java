/*
 * Keeps the session state (name, part number and recorder) in public fields that the toggle
 * listener and RecorderInfoListener share. onCreateView must run first, because it loads
 * globalPrefs. Both recording and upload read format, encoder, size limit and extension from
 * globalPrefs.
 */
package app.azan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

import in.soltetor.nfa.R;

/**
 * A chunked lesson recorder: one toggle records the microphone into files/<fileName>_<n><ext>;
 * at AZAN_CONFIG_SIZE bytes the recorder rolls over to the next file and the finished one is
 * uploaded (RecorderInfoListener 1). Stopping uploads the last file.
 */
public class LessonRecorderFragment extends Fragment {
    /**
     * 62 letters and digits; TeachFragment.randomString draws each session's 30-character name
     * from it.
     */
    public final char[] alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
    public SharedPreferences globalPrefs;
    public String fileName;
    /**
     * Part number in the output name; each check resets it to 1, and startRecording and the upload
     * both build names from its current value.
     */
    public int recordingIndex = 0;
    public MediaRecorder mediaRecorder;

    /** Uploads files/<name> to the azan media host. */
    public static void uploadFile(LessonRecorderFragment fragment, String name) {
        RecordFragment.uploadFile(fragment, name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        globalPrefs = requireActivity().getSharedPreferences("global", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_lesson_recorder, container, false);
        ((ToggleButton) view.findViewById(R.id.record_toggle)).setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                fileName = TeachFragment.randomString(alphabet, 30);
                recordingIndex = 1;
                startRecording();
            } else {
                stopRecording();
                // Stopping comes first so the file is closed before upload. The name is built as
                // in startRecording, so name abc at part 1 with no extension stored gives
                // abc_1.3gp.
                uploadFile(this, fileName + "_" + recordingIndex + globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
            }
        });
        return view;
    }

    public void startRecording() {
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder, and the output
        // file must be set before prepare().
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(globalPrefs.getInt("AZAN_CONFIG_OUTPUT_FORMAT", 2));
        mediaRecorder.setAudioEncoder(globalPrefs.getInt("AZAN_CONFIG_AUDIO_ENCODER", 0));
        // The limit is in bytes, 15000 when the key is missing; reaching it is reported through
        // the info listener set next.
        mediaRecorder.setMaxFileSize(globalPrefs.getInt("AZAN_CONFIG_SIZE", 15000));
        mediaRecorder.setOnInfoListener(new RecorderInfoListener(1, this));
        mediaRecorder.setOutputFile(new File(requireContext().getFilesDir(), fileName + "_" + recordingIndex + globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp")).getPath());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | IllegalStateException e) {
            // A failed prepare or start is only printed; mediaRecorder stays set, so a later
            // stopRecording still calls stop() and swallows what it throws.
            e.printStackTrace();
        }
    }

    public void stopRecording() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
                mediaRecorder.release();
            } catch (RuntimeException re) {
            }
            // Any RuntimeException from stop() or release() is swallowed, and the field is nulled
            // either way, so a repeat call does nothing.
            mediaRecorder = null;
        }
    }
}
