// Declares a library type that pasted library code names.
package com.google.android.material.datepicker;

public abstract class CalendarFragment {
    public com.google.android.material.datepicker.CalendarSelector calendarSelector;
    public abstract void setSelector(com.google.android.material.datepicker.CalendarSelector a0);
}
