package app.azan.ui;

import app.task.DispatchRunnable;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * The index chooses the behaviour. 0 resets the record animation, 1 is a self-reposting step, 2 is
 * a polling loop, and any other index hides the busy indicator.
 */
public final class RepeatingRunnable
implements Runnable {
    public final int index;
    public final TeachFragment owner;

    public RepeatingRunnable(TeachFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.index) {
            default: {
                ((WhatsappMainActivity)this.owner.getActivity()).hideProgress();
                return;
            }
            case 2: {
                // Polls every 500 ms. UI work is posted only while getActivity() is non-null.
                while (!Thread.interrupted()) {
                    try {
                        Thread.sleep(500L);
                        if (this.owner.isPaused) {
                            this.owner.recordThread.interrupt();
                        }
                        if (this.owner.getActivity() != null) {
                            this.owner.getActivity().runOnUiThread(new DispatchRunnable(5, this));
                        }
                    }
                    catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
                return;
            }
            case 1: {
                // Reposts itself every 100 ms, adding 10 each time, until progress exceeds
                // 100. Starting from 0, it runs 11 more times after the first.
                if (this.owner.progress > 100) return;
                this.owner.mainHandler.postDelayed(this, 100L);
                this.owner.progress += 10;
                return;
            }
            case 0: 
        }
        this.owner.resetRecordAnimation();
    }
}
