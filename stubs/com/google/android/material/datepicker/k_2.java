// Declares a library type that pasted library code names.
package com.google.android.material.datepicker;

public abstract class k_2 {
    public static java.lang.Object DAY;
    public static com.google.android.material.datepicker.k_2 YEAR;
}
