// Declares a library type that pasted library code names.
package com.hbb20;

public abstract class e_2 {
    public android.widget.EditText i;
}
