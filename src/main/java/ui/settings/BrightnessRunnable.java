/*
 * Runnable that applies the held layout parameters to the activity's window when run; it is meant
 * to be posted to the UI thread, where window changes belong.
 */
package ui.settings;

import android.view.WindowManager;

import in.soltetor.nfa.MainActivity;

/** Applies window attributes (the screen brightness) on the UI thread. */
public final class BrightnessRunnable implements Runnable {
    public final MainActivity activity;
    public final WindowManager.LayoutParams params;
    public final int kind;

    public BrightnessRunnable(MainActivity activity, WindowManager.LayoutParams params, int kind) {
        this.activity = activity;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.getWindow().setAttributes(params);
    }
}
