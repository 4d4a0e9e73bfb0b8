// Declares a library type that pasted library code names.
package com.google.android.exoplayer2.ui;

public abstract class TrackSelectionView {
    public boolean isDisabled;
    public android.view.View disableView;
    public android.view.View defaultView;
    public java.util.List trackGroups;
    public java.util.HashMap overrides;
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;
    public abstract void updateViewStates();
}
