// Declares a library type that pasted library code names.
package com.bumptech.glide;

public abstract class b_2 {
    public static <T> T b(android.app.Activity a0) { throw new UnsupportedOperationException(); }
}
