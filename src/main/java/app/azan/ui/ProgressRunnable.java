package app.azan.ui;

import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import app.task.DispatchRunnable;

/**
 * index picks the job. 0 is a polling loop, 1 resets the animation, 2 is a self-reposting counter,
 * and any other value hides the busy indicator.
 */
public final class ProgressRunnable implements Runnable {
    public final int index;
    public final RecordFragment owner;

    public ProgressRunnable(RecordFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                // An interrupt ends the loop. One during sleep is caught and kept for the loop
                // condition.
                while (!Thread.interrupted()) {
                    try {
                        Thread.sleep(500);
                        if (this.owner.isPaused) {
                            this.owner.recordingThread.interrupt();
                        }
                        if (this.owner.getActivity() != null) {
                            this.owner.getActivity().runOnUiThread(new DispatchRunnable(7, this));
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return;
            case 1:
                this.owner.resetRecordingAnimation();
                return;
            case 2:
                // Reposts every 100 ms, adding 10 each time, until the value passes 100. Starting
                // from 0 it posts 11 times and stops at 110.
                if (this.owner.demoProgress <= 100) {
                    this.owner.mainHandler.postDelayed(this, 100);
                    this.owner.demoProgress += 10;
                    return;
                }
                return;
            default:
                ((WhatsappMainActivity) this.owner.getActivity()).hideProgress();
                return;
        }
    }
}
