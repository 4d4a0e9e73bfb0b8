package ui.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** Forgets a settings dialog once it is dismissed. */
public final class LessonRecordingTask implements DialogInterface.OnDismissListener {
    public final RecordFragmentClickListener fragment;
    public final AlertDialog dialog;
    public final int kind;

    public LessonRecordingTask(RecordFragmentClickListener fragment, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        fragment.dialogs.remove(dialog);
    }
}
