/*
 * Time picker callback whose kind chooses the action; kind 7 writes the picked hour and minute
 * into a text field.
 */
package callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

/**
 * Kind-switch callback. Kind 7: the time picker of fAddStudent; the chosen time is written into
 * the field as "H:M" (24-hour), the form the submit button sends.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object target;
    public final Object input;

    public TimeSetListener(Object target, Object input, int kind) {
        this.kind = kind;
        this.target = target;
        this.input = input;
    }

    @Override
    public final void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        switch (kind) {
            // input must be a TextInputEditText. Seconds are dropped and numbers are not padded,
            // so 9:05 is written as 9:5 while 21:30 stays 21:30.
            case 7:
                ((TextInputEditText) input).setText(hourOfDay + ":" + minute);
                break;
            default:
                break;
        }
    }
}
