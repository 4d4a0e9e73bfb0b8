/*
 * Worker thread whose only job is to post the creation and start of a RecordCountdownTimer, built
 * with this listener and mode, to the main looper.
 */
package app.azan.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Starts the countdown of a new demo azan (RecordCountdownTimer mode 2) from a worker thread; the
 * timer runs on the main looper.
 */
public final class ToggleWorkerThread extends Thread {
    public final ToggleCheckListener listener;
    public final int mode;

    public ToggleWorkerThread(ToggleCheckListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The thread ends right after posting, and the timer is constructed and started inside the
        // lambda, so on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> new RecordCountdownTimer(listener, mode).start());
    }
}
