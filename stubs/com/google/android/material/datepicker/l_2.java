// Declares a library type that pasted library code names.
package com.google.android.material.datepicker;

public abstract class l_2 {
    public com.google.android.material.datepicker.k_2 p0;
    public abstract void Z(com.google.android.material.datepicker.k_2 a0);
}
