package app.azan.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import common.CountdownTarget;

import com.google.android.material.button.MaterialButtonToggleGroup;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fSettings;
import in.soltetor.nfa.fragments.fSettingsNew;

/**
 * Whichever dialog button is pressed, restores the mute label and checks the toggle at position
 * again. The which argument is ignored.
 */
public final class MuteAzanClickListener implements DialogInterface.OnClickListener {
    public final CountdownTarget helper;

    public final int position;

    public final int mode;



    /**
     * Constructor
     *
     * @param helper   the holder of the settings fragment
     * @param position the toggle button to check again
     * @param mode     0 for fSettings, anything else for fSettingsNew
     */
    public MuteAzanClickListener(final CountdownTarget helper, final int position, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch(mode){
            case 0: {
                // The helper must be an MuteOrRecordToggleListener. Its fragment must be an fSettings in mode 0
                // and an fSettingsNew otherwise, or the cast throws ClassCastException.
                MuteOrRecordToggleListener holder = (MuteOrRecordToggleListener) helper;
                TextView check = ((fSettings) holder.fragment).muteAzanText;

                if(check!=null)
                   check.setText("Mute all future Online Azan");

                MaterialButtonToggleGroup buttonGroup = ((fSettings) holder.fragment).toggleGroup;

                if(buttonGroup!=null){
                    buttonGroup.check(position);
                }


                break;
            }
            default: {
                MuteOrRecordToggleListener holder = (MuteOrRecordToggleListener) helper;
                TextView check = ((fSettingsNew) holder.fragment).muteAzanText;

                // Unlike mode 0, which sets a literal English text, this branch uses the string
                // resource.
                if(check!=null)
                    check.setText(R.string.mute_all_future_azan);

                MaterialButtonToggleGroup buttonGroup = ((fSettingsNew) holder.fragment).toggleGroup;

                // A missing label does not prevent the toggle from being checked.
                if(buttonGroup!=null){
                    buttonGroup.check(position);
                }
               }
        }
    }
}
