package app.azan.ui;

import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

/**
 * Rolls a recording over into numbered files. Variant 0 expects a DemoAzanFragment and any other
 * value a LessonRecorderFragment; any other fragment fails the cast.
 */
public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final int variant;
    public final Fragment fragment;

    public RecorderInfoListener(int i, Fragment fragment) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
        String path;
        switch (this.variant) {
            case 0:
                Log.d("ftakelessons", "onInfo: I AND I1 ARE " + i + ":" + i2);
                // 801, 802 and 803 are MediaRecorder's MAX_FILESIZE_REACHED,
                // MAX_FILESIZE_APPROACHING and NEXT_OUTPUT_FILE_STARTED.
                if (i == 801) {
                    Log.d("ftakelessons", "onInfo: MAX FILE SIZE REACHED");
                }
                Fragment demoFragment = this.fragment;
                // The recorder has moved on to the next file, so the previous one (index - 1) is
                // complete and is uploaded. For example, once _3 starts, prefix_2 plus the
                // extension is sent.
                if (i == 803) {
                    RecordFragment demoAzanFragment = (RecordFragment) demoFragment;
                    Log.d("ftakelessons", "onInfo: NEW OUTPUT FILE STARTED " + demoAzanFragment.recordingIndex);
                    path = demoAzanFragment.getActivity().getApplicationContext().getFilesDir().getPath();
                    RecordFragment.uploadFile(demoAzanFragment, demoAzanFragment.recordingPrefix + "_" + (demoAzanFragment.recordingIndex - 1) + demoAzanFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                    Log.d("ftakelessons", "onInfo: " + path + "/" + demoAzanFragment.recordingPrefix + "_" + demoAzanFragment.recordingIndex + demoAzanFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                }
                // The index is raised and the next file is registered ahead of the size limit.
                // setNextOutputFile needs API 26; on older devices nothing is registered.
                if (i == 802) {
                    Log.d("ftakelessons", "onInfo: MAX FILE SIZE APROACHING");
                    path = ((RecordFragment) demoFragment).getActivity().getApplicationContext().getFilesDir().getPath();
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            RecordFragment demoAzanFragment2 = (RecordFragment) demoFragment;
                            // Raised before the file is opened. If opening or registering throws,
                            // the index stays advanced and no next file is set.
                            demoAzanFragment2.recordingIndex++;
                            File file = new File(path + "/" + demoAzanFragment2.recordingPrefix + "_" + demoAzanFragment2.recordingIndex + demoAzanFragment2.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                            Log.d("ftakelessons", "onInfo: FILE PATH IS " + path + "/" + demoAzanFragment2.recordingPrefix + "_" + demoAzanFragment2.recordingIndex + demoAzanFragment2.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                            // The recorder opens the file "rw" (created if it does not exist),
                            // hands its descriptor on and closes it.
                            mediaRecorder.setNextOutputFile(file);
                            path = "onInfo: CHANGING FILE NAME TO " + path + "/" + demoAzanFragment2.recordingPrefix + "_" + demoAzanFragment2.recordingIndex + demoAzanFragment2.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp");
                            Log.d("ftakelessons", path);
                            return;
                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                Log.d("ftakelessons", "onInfo: I AND I1 ARE " + i + ":" + i2);
                if (i == 801) {
                    Log.d("ftakelessons", "onInfo: MAX FILE SIZE REACHED");
                }
                Fragment lessonFragment = this.fragment;
                // Same as variant 0, but named from fileName instead of recordingPrefix.
                if (i == 803) {
                    LessonRecorderFragment lessonRecorderFragment = (LessonRecorderFragment) lessonFragment;
                    Log.d("ftakelessons", "onInfo: NEW OUTPUT FILE STARTED " + lessonRecorderFragment.recordingIndex);
                    path = lessonRecorderFragment.getActivity().getApplicationContext().getFilesDir().getPath();
                    LessonRecorderFragment.uploadFile(lessonRecorderFragment, lessonRecorderFragment.fileName + "_" + (lessonRecorderFragment.recordingIndex - 1) + lessonRecorderFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                    Log.d("ftakelessons", "onInfo: " + path + "/" + lessonRecorderFragment.fileName + "_" + lessonRecorderFragment.recordingIndex + lessonRecorderFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                }
                if (i == 802) {
                    Log.d("ftakelessons", "onInfo: MAX FILE SIZE APROACHING");
                    path = ((LessonRecorderFragment) lessonFragment).getActivity().getApplicationContext().getFilesDir().getPath();
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            LessonRecorderFragment lessonRecorderFragment2 = (LessonRecorderFragment) lessonFragment;
                            // Raised before opening, exactly as in variant 0.
                            lessonRecorderFragment2.recordingIndex++;
                            File file2 = new File(path + "/" + lessonRecorderFragment2.fileName + "_" + lessonRecorderFragment2.recordingIndex + lessonRecorderFragment2.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                            Log.d("ftakelessons", "onInfo: FILE PATH IS " + path + "/" + lessonRecorderFragment2.fileName + "_" + lessonRecorderFragment2.recordingIndex + lessonRecorderFragment2.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                            mediaRecorder.setNextOutputFile(file2);
                            path = "onInfo: CHANGING FILE NAME TO " + path + "/" + lessonRecorderFragment2.fileName + "_" + lessonRecorderFragment2.recordingIndex + lessonRecorderFragment2.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp");
                            Log.d("ftakelessons", path);
                            return;
                        } catch (IOException | IllegalStateException e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
