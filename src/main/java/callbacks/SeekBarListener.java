/*
 * Seek bar listener that saves each progress value as SEEK_BAR_POSITION in the "global"
 * preferences, whatever its kind.
 */
package callbacks;

import android.content.Context;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

/**
 * The azan volume bars, by kind: 1 fSettings and 2 fSettingsNew. The position (0-100) is stored
 * as SEEK_BAR_POSITION in the "global" preferences, where the player reads it as its volume.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Fragment fragment;

    public SeekBarListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every kind takes the default branch and fromUser is ignored, so programmatic setProgress
        // calls are saved too. Each change issues its own apply, many per drag.
        switch (kind) {
            default:
                seekBar.getContext().getSharedPreferences("global", Context.MODE_PRIVATE).edit()
                        .putInt("SEEK_BAR_POSITION", progress).apply();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
