// Declares a library type that pasted library code names.
package com.google.android.gms.common.internal;

public abstract class a_2 {
    public compat.CollectionInfoCompat o;
    public java.lang.Object w;
    public abstract void e(java.lang.Object a0, java.lang.Object a1);
}
