// Declares a library type that pasted library code names.
package com.google.android.exoplayer2.ui;

public abstract class TrackSelectionView {
    public boolean C;
    public android.view.View t;
    public android.view.View u;
    public java.util.List w;
    public java.util.HashMap x;
    public boolean y;
    public boolean z;
    public abstract void a();
}
