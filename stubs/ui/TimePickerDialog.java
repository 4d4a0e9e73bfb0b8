// Declares a library type that pasted library code names.
package ui;

public abstract class TimePickerDialog {
    public abstract boolean isValidTime(int a0, ui.TimePoint a1);
}
