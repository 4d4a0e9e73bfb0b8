// Declares a library type that pasted library code names.
package com.google.android.material.datepicker;

public enum CalendarSelector { YEAR, DAY }
