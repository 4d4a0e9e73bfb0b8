// Declares a library type that pasted library code names.
package com.hbb20;

public abstract class CountryCodeSearch {
    public android.widget.EditText editTextSearch;
}
