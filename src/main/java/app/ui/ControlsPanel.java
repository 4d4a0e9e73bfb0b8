/*
 * Holds the open, menu and selection flags of a camera controls panel and moves seek bars on
 * request. As a seek bar listener, it turns progress into the zoom of MainActivity's
 * cameraController camera.
 */
package app.ui;

import android.view.View;
import android.widget.SeekBar;

import in.soltetor.nfa.MainActivity;

/** The camera's control panel and popup menu, as the Bluetooth remote drives them (MultiReceiver). */
public class ControlsPanel implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public boolean menuOpen, panelOpen, itemSelected;
    public View selectedView;

    public ControlsPanel(MainActivity activity) { this.activity = activity; }

    public boolean isPanelOpen() { return panelOpen; }

    /**
     * Closing the panel always closes the menu too, and commitPanel does exactly the same.
     */
    public void closePanel() { panelOpen = false; menuOpen = false; }

    public void toggleMenu() { menuOpen = !menuOpen; }

    public void commitPanel() { closePanel(); }

    public void highlightNext(boolean forward, boolean wrap) { itemSelected = true; }

    public boolean handleDialUp() { return false; }

    public boolean handleDialDown() { return false; }

    public void updateRemoteIcons() {
    }

    /** Moves a seek bar of the camera screen by one step. */
    public void changeSeekbar(int seekBarId, int change) {
        // Clamps to the bar's range: progress 95 with max 100 and change +10 gives 100, and change
        // -10 from 3 gives 0.
        SeekBar bar = activity.findViewById(seekBarId);
        bar.setProgress(Math.max(0, Math.min(bar.getMax(), bar.getProgress() + change)));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With no camera open the zoom is left alone, though the bar has already moved.
        if (activity.cameraController.camera == null) return;
        android.hardware.Camera.Parameters parameters = activity.cameraController.camera.getParameters();
        if (parameters.isZoomSupported()) {
            // Progress above the camera's maximum is capped, so progress 40 with max zoom 30 sets
            // 30. Every change, whether from the user or not, sets the zoom.
            parameters.setZoom(Math.min(progress, parameters.getMaxZoom()));
            activity.cameraController.camera.setParameters(parameters);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
