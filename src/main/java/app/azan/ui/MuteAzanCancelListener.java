package app.azan.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import common.CountdownTarget;

import com.google.android.material.button.MaterialButtonToggleGroup;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fSettings;
import in.soltetor.nfa.fragments.fSettingsNew;

/**
 * Restores the mute text and re-checks the toggle button when the dialog is cancelled.
 */
public final class MuteAzanCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Must be an MuteOrRecordToggleListener, or onCancel throws ClassCastException.
     */
    public final CountdownTarget countdownTarget;

    public final int position;

    public final int mode;




    /**
     * Constructor
     *
     * @param countdownTarget the holder of the settings fragment
     * @param position        the toggle button to check again
     * @param mode            0 for fSettings, anything else for fSettingsNew
     */
    public MuteAzanCancelListener(final CountdownTarget countdownTarget, final int position, int mode) {
        this.mode = mode;

        this.countdownTarget = countdownTarget;
        this.position = position;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // Mode 0 casts the held fragment to fSettings and sets a literal label. Any other mode
        // casts it to fSettingsNew and uses the string resource. A fragment of the other type
        // throws ClassCastException.
        switch(mode){
            case 0: {
                MuteOrRecordToggleListener holder = (MuteOrRecordToggleListener) countdownTarget;
                TextView check = ((fSettings) holder.fragment).muteAzanText;

                // Each view is null-checked on its own, so a missing label does not stop the
                // toggle from being checked again.
                if(check!=null)
                    check.setText("Mute all future Online Azan");

                MaterialButtonToggleGroup buttonGroup = ((fSettings) holder.fragment).toggleGroup;

                if(buttonGroup!=null){
                    buttonGroup.check(position);
                }


                break;
            }default:
            {
                MuteOrRecordToggleListener holder = (MuteOrRecordToggleListener) countdownTarget;
                TextView check = ((fSettingsNew) holder.fragment).muteAzanText;

                if(check!=null)
                    check.setText(R.string.mute_all_future_azan);

                MaterialButtonToggleGroup buttonGroup = ((fSettingsNew) holder.fragment).toggleGroup;

                if(buttonGroup!=null){
                    buttonGroup.check(position);
                }
            }




        }

    }
}
