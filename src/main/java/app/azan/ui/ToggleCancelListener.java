/*
 * When a dialog is cancelled, sets a boolean flag on the fragment behind target and then checks
 * buttonId in the toggle group. action picks which listener type target is cast to and which flag
 * is set.
 */
package app.azan.ui;

import android.content.DialogInterface;

import com.google.android.material.button.MaterialButtonToggleGroup;
import common.CountdownTarget;

public final class ToggleCancelListener implements DialogInterface.OnCancelListener {

    public final CountdownTarget target;
    public final int buttonId;
    public final MaterialButtonToggleGroup toggleGroup;
    /**
     * 0 means MuteOrRecordToggleListener, 1 means LessonAzanToggleListener, and anything else
     * means ToggleCheckListener; a target of another class fails the cast.
     */
    public final int action;

    public ToggleCancelListener(CountdownTarget target, MaterialButtonToggleGroup toggleGroup, int buttonId, int action) {
        this.action = action;
        this.target = target;
        this.toggleGroup = toggleGroup;
        this.buttonId = buttonId;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        switch (action) {
            case 0:
                MuteOrRecordToggleListener holder = (MuteOrRecordToggleListener) target;
                ((TeachFragment) holder.fragment).ignoreNextCheck = true;
                // The flag is set before toggleGroup.check is called, so anything reached from that
                // call already sees it.
                toggleGroup.check(buttonId);
                break;
            case 1:
                LessonAzanToggleListener lessonHolder = (LessonAzanToggleListener) target;
                // Same order as case 0: pendingFlag is set to true before the button is checked.
                lessonHolder.fragment.pendingFlag = true;
                toggleGroup.check(buttonId);
                break;
            default:
                ToggleCheckListener demoHolder = (ToggleCheckListener) target;
                // The default branch likewise raises demoIgnoreNextCheck first.
                demoHolder.fragment.demoIgnoreNextCheck = true;
                toggleGroup.check(buttonId);
                break;
        }
    }
}
