/*
 * Handles the confirming button of several confirm dialogs, chosen by kind, and reaches the target
 * fragment through the owner object, whose type the kind decides. Kinds 3 to 5 cast the owner to
 * MuteOrRecordToggleListener, kind 6 to LessonAzanToggleListener, and any other kind to
 * ToggleCheckListener. A kind paired with an owner of the wrong type throws ClassCastException on
 * click.
 */
package ui.settings;

import android.content.DialogInterface;

import app.azan.ui.LessonAzanToggleListener;
import app.azan.ui.MuteOrRecordToggleListener;
import app.azan.ui.LessonTaskRunnable;
import app.azan.ui.ProgressRunnable;
import app.azan.ui.RecordFragment;
import app.azan.ui.RepeatingRunnable;
import app.azan.ui.TeachFragment;
import app.azan.ui.ToggleCheckListener;
import app.handler.DelayedPost;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fSettings;
import in.soltetor.nfa.fragments.fSettingsNew;
import in.soltetor.nfa.fragments.fTakeLessonListOfflineIA;

/**
 * The "yes" of the confirm dialogs, by kind: 3 fSettings and 4 fSettingsNew stop hearing azan
 * (AZAN_ALLOWED "false"); 5 TeachFragment, 6 fTakeLessonListOfflineIA and 7 RecordFragment stop the
 * azan recording: the poll ends, the recorder stops, the last segment is uploaded and the record
 * animation is reset.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object listener;

    public DialogClickListener(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3:
                ((fSettings) ((MuteOrRecordToggleListener) listener).fragment).prefsEditor.putString("AZAN_ALLOWED", "false").apply();
                ((fSettings) ((MuteOrRecordToggleListener) listener).fragment).muteAzanText.setText("Enable Online Azan");
                break;
            case 4:
                fSettingsNew settings = (fSettingsNew) ((MuteOrRecordToggleListener) listener).fragment;
                // Unlike kind 3, the key and the label come from string resources.
                settings.prefsEditor.putString(settings.getString(R.string.azan_allowed), "false").apply();
                settings.muteAzanText.setText(R.string.enable_online_azan);
                break;
            case 5:
                TeachFragment teach = (TeachFragment) ((MuteOrRecordToggleListener) listener).fragment;
                teach.isPaused = true;
                teach.stopRecording();
                // The DelayedPost is built before the counter is reset, so it carries the old
                // value: with recordCounter at 4 it gets 4, and the field then reads 0.
                teach.uiHandler.post(new DelayedPost(teach, teach.recordCounter, 6));
                teach.recordCounter = 0;
                // Posted last, after the counter is already back to 0.
                teach.mainHandler.post(new RepeatingRunnable(teach, 0));
                break;
            case 6:
                fTakeLessonListOfflineIA lesson = ((LessonAzanToggleListener) listener).fragment;
                lesson.paused = true;
                lesson.stopRecording();
                // Same order as kind 5: the old recordingIndex goes into the DelayedPost, then the
                // index is reset to 0.
                lesson.handler.post(new DelayedPost(lesson, lesson.recordingIndex, 7));
                lesson.recordingIndex = 0;
                lesson.mainHandler.post(new LessonTaskRunnable(lesson, 1));
                break;
            // Covers kind 7 and any other kind not listed above.
            default:
                RecordFragment demo = ((ToggleCheckListener) listener).fragment;
                demo.isPaused = true;
                demo.stopRecording();
                demo.handler.post(new DelayedPost(demo, demo.recordingIndex, 8));
                demo.recordingIndex = 0;
                demo.mainHandler.post(new ProgressRunnable(demo, 1));
                break;
        }
    }
}
