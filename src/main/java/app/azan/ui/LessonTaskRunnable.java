package app.azan.ui;

import app.task.DispatchRunnable;
import in.soltetor.nfa.fragments.fTakeLessonListOfflineIA;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Runnables for the lesson-listing fragment, selected by {@code action}: a polling loop that
 * posts UI updates every 500 ms, a reset, a counter that steps up every 100 ms, and a call into
 * the hosting activity.
 */
public final class LessonTaskRunnable implements Runnable {

    public final int action;
    public final fTakeLessonListOfflineIA lessonList;

    public LessonTaskRunnable(fTakeLessonListOfflineIA lessonList, int action) {
        this.action = action;
        this.lessonList = lessonList;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                int delay = 500; // delay in milliseconds
                // Runs until the executing thread is interrupted, one round per 500 ms, so about
                // two UI posts a second. While paused it interrupts recordingThread every round.
                // Nothing is posted while lessonList.getActivity() is null.
                while (!Thread.interrupted()) {
                    try {
                        Thread.sleep(delay);
                        if (lessonList.paused) {
                            lessonList.recordingThread.interrupt();
                        }
                        if (lessonList.getActivity() != null)
                            lessonList.getActivity().runOnUiThread(new DispatchRunnable(6, this));
                    } catch (InterruptedException ex) {
                        // keep the interrupt so the loop condition ends the polling
                        Thread.currentThread().interrupt();
                    }
                }
                break;
            case 1:
                lessonList.resetRecordingAnimation();
                break;
            case 2:
                // Re-posts itself every 100 ms, adding 10 each time. Starting from 0 it runs at 0,
                // 10 and so on up to 100, which is 11 rounds, and stops at 110.
                if (lessonList.pendingCount <= 100) {
                    lessonList.mainHandler.postDelayed(this, 100);
                    lessonList.pendingCount += 10;
                }
                break;
            default:
                ((WhatsappMainActivity) lessonList.getActivity()).hideProgress();
                break;
        }
    }
}
