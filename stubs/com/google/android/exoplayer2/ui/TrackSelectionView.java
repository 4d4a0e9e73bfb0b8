// Declares a library type that pasted library code names.
package com.google.android.exoplayer2.ui;

public abstract class TrackSelectionView {
    public boolean C;
    public java.lang.Object t;
    public java.lang.Object u;
    public boolean w;
    public java.util.HashMap x;
    public boolean y;
    public boolean z;
    public abstract void a();
}
