/*
 * Dialog click listener that copies the tapped entry of AzanUtils.classroomNames into the shared
 * static AzanUtils.selectedItem; every mode does the same.
 */
package app.azan.util;

import android.content.DialogInterface;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public ChoiceDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (mode) {
            case 0:
                // which is used directly as an index, so it must lie within classroomNames or the
                // array access throws.
                AzanUtils.selectedItem = AzanUtils.classroomNames[which];
                break;
            case 1:
                AzanUtils.selectedItem = AzanUtils.classroomNames[which];
                break;
            default:
                AzanUtils.selectedItem = AzanUtils.classroomNames[which];
                break;
        }
    }
}
