package app.azan.ui;

import android.view.View;
import android.widget.Toast;

import app.azan.util.AzanUtils;
import app.task.DispatchRunnable;

/**
 * Variant 0 hides the connection-lost banner once the app is offline and the service is running.
 * Any other variant polls every 3 s and posts variant 0's work to the UI thread.
 */
public final class AutoConnectRunnable implements Runnable {
    public final int variant;
    public final PrayerTimesFragment fragment;

    public AutoConnectRunnable(PrayerTimesFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                if (this.fragment.isOffline && AzanUtils.isAzanServiceRunning(this.fragment.getContext())) {
                    Toast.makeText(this.fragment.getActivity(), "Auto Connect Successful!!", Toast.LENGTH_SHORT).show();
                    this.fragment.connectionLostLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // An interrupt during sleep is caught and kept, so it ends the loop too. If this
                // runs on loaderThread, the interrupt below lands after the sleep and ends the loop
                // at the next check.
                while (!Thread.interrupted()) {
                    try {
                        Thread.sleep(3000);
                        if (this.fragment.paused) {
                            this.fragment.loaderThread.interrupt();
                        }
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new DispatchRunnable(3, this));
                        }
                    } catch (InterruptedException e) {
                        // keep the interrupt so the loop condition ends the polling
                        Thread.currentThread().interrupt();
                    }
                }
                return;
        }
    }
}
