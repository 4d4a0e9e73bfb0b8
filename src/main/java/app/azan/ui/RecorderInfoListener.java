/*
 * MediaRecorder info listener that splits a long recording into numbered segment files in the
 * app's files directory. When the recorder reports the size limit approaching, it increments the
 * fragment's recordingIndex and, on API 26 and up, queues the next file. When the recorder reports
 * that the next file has started, it uploads the segment at recordingIndex minus one. File names
 * are prefix_index plus the extension stored under AZAN_CONFIG_FILE_EXTN (default ".3gp"). The two
 * branches do the same steps and differ only in fragment type and prefix field.
 */
package app.azan.ui;

import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

/**
 * Rolls a recording over into numbered files. Variant 0 expects a RecordFragment and any other
 * value a LessonRecorderFragment; any other fragment fails the cast.
 */
public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    /**
     * 0 selects the RecordFragment branch; every other value selects the LessonRecorderFragment
     * branch.
     */
    public final int variant;
    public final Fragment fragment;

    public RecorderInfoListener(int variant, Fragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        String path;
        switch (this.variant) {
            case 0:
                Log.d("ftakelessons", "onInfo: I AND I1 ARE " + what + ":" + extra);
                // Reaching the maximum size is only logged; no file or index change happens for
                // it.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    Log.d("ftakelessons", "onInfo: MAX FILE SIZE REACHED");
                }
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_NEXT_OUTPUT_FILE_STARTED) {
                    RecordFragment recordFragment = (RecordFragment) this.fragment;
                    Log.d("ftakelessons", "onInfo: NEW OUTPUT FILE STARTED " + recordFragment.recordingIndex);
                    path = recordFragment.getActivity().getApplicationContext().getFilesDir().getPath();
                    // The uploaded segment is the one before the current index. For example, an
                    // approaching event moves the index from 1 to 2 and queues _2; when _2 starts,
                    // _1 is uploaded.
                    RecordFragment.uploadFile(recordFragment, recordFragment.recordingPrefix + "_" + (recordFragment.recordingIndex - 1) + recordFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                    // This log shows the path of the newly started segment, not the uploaded one.
                    Log.d("ftakelessons", "onInfo: " + path + "/" + recordFragment.recordingPrefix + "_" + recordFragment.recordingIndex + recordFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                }
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_APPROACHING) {
                    Log.d("ftakelessons", "onInfo: MAX FILE SIZE APROACHING");
                    path = ((RecordFragment) this.fragment).getActivity().getApplicationContext().getFilesDir().getPath();
                    // setNextOutputFile needs API 26, so below it the index is not incremented and
                    // no next file is queued.
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            RecordFragment recordFragment = (RecordFragment) this.fragment;
                            // The index is raised inside the try, before the call that can throw,
                            // so it stays raised even if queuing the file fails.
                            recordFragment.recordingIndex++;
                            File file = new File(path + "/" + recordFragment.recordingPrefix + "_" + recordFragment.recordingIndex + recordFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                            Log.d("ftakelessons", "onInfo: FILE PATH IS " + path + "/" + recordFragment.recordingPrefix + "_" + recordFragment.recordingIndex + recordFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                            // The recorder opens the file "rw" (created if it does not exist),
                            // hands its descriptor on and closes it.
                            mediaRecorder.setNextOutputFile(file);
                            // path is reused here to hold the log message.
                            path = "onInfo: CHANGING FILE NAME TO " + path + "/" + recordFragment.recordingPrefix + "_" + recordFragment.recordingIndex + recordFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp");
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
                Log.d("ftakelessons", "onInfo: I AND I1 ARE " + what + ":" + extra);
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    Log.d("ftakelessons", "onInfo: MAX FILE SIZE REACHED");
                }
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_NEXT_OUTPUT_FILE_STARTED) {
                    // Same steps as variant 0, with fileName as the segment prefix.
                    LessonRecorderFragment lessonRecorderFragment = (LessonRecorderFragment) this.fragment;
                    Log.d("ftakelessons", "onInfo: NEW OUTPUT FILE STARTED " + lessonRecorderFragment.recordingIndex);
                    path = lessonRecorderFragment.getActivity().getApplicationContext().getFilesDir().getPath();
                    LessonRecorderFragment.uploadFile(lessonRecorderFragment, lessonRecorderFragment.fileName + "_" + (lessonRecorderFragment.recordingIndex - 1) + lessonRecorderFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                    Log.d("ftakelessons", "onInfo: " + path + "/" + lessonRecorderFragment.fileName + "_" + lessonRecorderFragment.recordingIndex + lessonRecorderFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                }
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_APPROACHING) {
                    Log.d("ftakelessons", "onInfo: MAX FILE SIZE APROACHING");
                    path = ((LessonRecorderFragment) this.fragment).getActivity().getApplicationContext().getFilesDir().getPath();
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            LessonRecorderFragment lessonRecorderFragment = (LessonRecorderFragment) this.fragment;
                            lessonRecorderFragment.recordingIndex++;
                            File file = new File(path + "/" + lessonRecorderFragment.fileName + "_" + lessonRecorderFragment.recordingIndex + lessonRecorderFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                            Log.d("ftakelessons", "onInfo: FILE PATH IS " + path + "/" + lessonRecorderFragment.fileName + "_" + lessonRecorderFragment.recordingIndex + lessonRecorderFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp"));
                            // Same open-and-hand-over behaviour as the variant 0 call.
                            mediaRecorder.setNextOutputFile(file);
                            path = "onInfo: CHANGING FILE NAME TO " + path + "/" + lessonRecorderFragment.fileName + "_" + lessonRecorderFragment.recordingIndex + lessonRecorderFragment.globalPrefs.getString("AZAN_CONFIG_FILE_EXTN", ".3gp");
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
        }
    }
}
