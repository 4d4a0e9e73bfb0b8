/*
 * Drives an 8-second countdown that updates a countdown label, hides a toggle group, starts
 * recording at a chosen second and restores the controls when done. mode picks which of three
 * listener types target is cast to, and so which fragment's fields are touched; a mismatched mode
 * and target throws ClassCastException on the first tick. Azan and demo runs read their start
 * second from globalPrefs, choosing between a new-mode and an old-mode second on AZAN_CONFIG_NEW.
 * Lesson runs always start at "3". Only old-mode and lesson runs also launch a background thread
 * after startRecording.
 */
package app.azan.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.view.View;

import common.CountdownTarget;
import util.AppUtils;
import in.soltetor.nfa.R;

// mode: 0 = azan recording, 1 = lesson recording, anything else = demo azan recording
public final class RecordCountdownTimer extends CountDownTimer {

    public final CountdownTarget target;
    public final int mode;

    public RecordCountdownTimer(CountdownTarget target, int mode) {
        // 8000 ms in total with a tick every 1000 ms; nothing runs until start() is called on the
        // instance.
        super(8000, 1000);
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode){

            case 0:
                MuteOrRecordToggleListener azanHolder = (MuteOrRecordToggleListener) target;
                onTickAzan(azanHolder, millisUntilFinished);
                break;
            case 1:
                LessonAzanToggleListener lessonTimerHolder = (LessonAzanToggleListener) target;
                onTickLesson(lessonTimerHolder, millisUntilFinished);
                break;
            default:
                ToggleCheckListener demoAzanHolder = (ToggleCheckListener) target;
                onTickDemo(demoAzanHolder, millisUntilFinished);
                break;

        }
    }

    @Override
    public void onFinish() {
        switch (mode){
            case 0:
                MuteOrRecordToggleListener azanHolder = (MuteOrRecordToggleListener) target;
                onFinishAzan(azanHolder);
                break;
            case 1:
                LessonAzanToggleListener lessonTimerHolder = (LessonAzanToggleListener) target;
                onFinishLesson(lessonTimerHolder);
                break;
            default:
                ToggleCheckListener demoAzanHolder = (ToggleCheckListener) target;
                onFinishDemo(demoAzanHolder);
                break;
        }

    }

    private void onTickAzan(MuteOrRecordToggleListener holder, long millisUntilFinished) {
        TeachFragment fragment = (TeachFragment) holder.fragment;
        // Whole seconds left, truncated and turned into a string: 7999 ms gives "7" and 2500 ms
        // gives "2", so every later check compares strings.
        String sec = "" + millisUntilFinished / 1000;
        // Hidden at "7" while counting; onFinishAzan shows the group again.
        if (sec.equals("7")) {
            fragment.toggleGroup.setVisibility(View.INVISIBLE);

        }

        // the second at which recording starts is configured in the preferences
        boolean newConfig = fragment.globalPrefs.getBoolean("AZAN_CONFIG_NEW", true);
        // The preference must hold plain digits such as "3" to match; "03" or " 3" never equals
        // sec, so recording would not start in new mode.
        if (newConfig && sec.equals(fragment.globalPrefs.getString("AZAN_CONFIG_NEW_START_SEC", "0"))){
            // New mode starts recording only while recordCounter is still 0; later matches only
            // log. No recording thread is started here, and isPaused is left true.
            if(fragment.recordCounter == 0){
                AppUtils.logWarning(fragment.getActivity(), "Starting recording in new mode at count down " + fragment.globalPrefs.getString("AZAN_CONFIG_NEW_START_SEC", "0"), fragment.globalPrefs.getString( "BHN_USER_ID", ""));
                fragment.recordCounter++;
                fragment.startRecording();
                fragment.isPaused = true;

            } else {
                AppUtils.logWarning(fragment.getActivity(), "Starting else recording in new mode at count down " + fragment.globalPrefs.getString("AZAN_CONFIG_NEW_START_SEC", "0"), fragment.globalPrefs.getString( "BHN_USER_ID", ""));

            }

        }
        // Tests the opposite AZAN_CONFIG_NEW value from the block above, so unless the preference
        // changes between the two reads, at most one mode can start recording on a tick.
        if(!fragment.globalPrefs.getBoolean("AZAN_CONFIG_NEW", true) && sec.equals(fragment.globalPrefs.getString("AZAN_CONFIG_ORIG_START_SEC", "3"))
        ) {
            AppUtils.logWarning(fragment.getActivity(), "Starting recording in old mode at count down " + fragment.globalPrefs.getString("AZAN_CONFIG_ORIG_START_SEC", "0"), fragment.globalPrefs.getString( "BHN_USER_ID", ""));

            // Unlike new mode, there is no recordCounter guard here: each matching tick counts up
            // and calls startRecording. isPaused is then set false and a RepeatingRunnable thread
            // is started with the fragment.
            fragment.recordCounter++;
            fragment.startRecording();
            fragment.isPaused = false;
            try {
                fragment.recordThread = new Thread(new RepeatingRunnable(fragment, 2));
                fragment.recordThread.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // The label is refreshed on every tick, after any recording start for this second.
        fragment.counterView.setText(sec);

    }

    private void onTickLesson(LessonAzanToggleListener holder, long millisUntilFinished) {
        String sec = "" + millisUntilFinished / 1000;
        if (sec.equals("7")) {
            holder.fragment.mainToggleGroup.setVisibility(View.INVISIBLE);

        }
        // Lesson runs ignore the start-second preferences and always start at "3", with a
        // LessonTaskRunnable thread and paused set false.
        if ( sec.equals("3")){
            AppUtils.logWarning(holder.fragment.getActivity(), "Count down reached 3", holder.fragment.globalPrefs.getString( "BHN_USER_ID", ""));

                holder.fragment.recordingIndex++;
                holder.fragment.startRecording();
                holder.fragment.paused = false;
            try {
                holder.fragment.recordingThread = new Thread(new LessonTaskRunnable(holder.fragment, 0));
                holder.fragment.recordingThread.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        holder.fragment.counterText.setText(sec);

    }

    private void onTickDemo(ToggleCheckListener holder, long millisUntilFinished) {
        String sec = "" + millisUntilFinished / 1000;
        if (sec.equals("7")) {
            holder.fragment.toggleGroup.setVisibility(View.INVISIBLE);

        }

        // Same preference check as azan new mode but without the recordCounter guard, so every
        // matching tick increments recordingIndex and calls startRecording. No thread is started,
        // and isPaused is set true.
        if (holder.fragment.globalPrefs.getBoolean("AZAN_CONFIG_NEW", true) && sec.equals(holder.fragment.globalPrefs.getString("AZAN_CONFIG_NEW_START_SEC", "0"))){
            AppUtils.logWarning(holder.fragment.getActivity(), "Demo Azan Starting recording in new mode at count down " + holder.fragment.globalPrefs.getString("AZAN_CONFIG_NEW_START_SEC", "0"), holder.fragment.globalPrefs.getString( "BHN_USER_ID", ""));
                holder.fragment.recordingIndex++;
                holder.fragment.startRecording();
                holder.fragment.isPaused = true;
        }
        // Old mode mirrors the azan case, starting a ProgressRunnable thread after startRecording
        // with isPaused false.
        if ( !holder.fragment.globalPrefs.getBoolean("AZAN_CONFIG_NEW", true) && sec.equals(holder.fragment.globalPrefs.getString("AZAN_CONFIG_ORIG_START_SEC", "3"))
            ){
            AppUtils.logWarning(holder.fragment.getActivity(), "Demo Azan Starting recording in old mode at count down " + holder.fragment.globalPrefs.getString("AZAN_CONFIG_ORIG_START_SEC", "0"), holder.fragment.globalPrefs.getString( "BHN_USER_ID", ""));

                holder.fragment.recordingIndex++;
                holder.fragment.startRecording();
                holder.fragment.isPaused = false;
                try {
                    holder.fragment.recordingThread = new Thread(new ProgressRunnable(holder.fragment, 0));
                    holder.fragment.recordingThread.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
        }
        holder.fragment.counterText.setText(sec);

    }


    private void onFinishAzan(MuteOrRecordToggleListener holder) {
        TeachFragment fragment = (TeachFragment) holder.fragment;

        // Blanks the countdown label and shows the toggle group that was hidden at "7".
        fragment.counterView.setText("");
        fragment.toggleGroup.setVisibility(View.VISIBLE);

        // getActivity() is null once the fragment is detached, so the animation is set up only
        // while attached. R.drawable.ranim must be an animation list, because its drawable is cast
        // to AnimationDrawable and started.
        if (fragment.getActivity() != null) {
            fragment.recordAnimation.setImageDrawable(fragment.getActivity().getResources().getDrawable(R.drawable.ranim));
            ((AnimationDrawable) fragment.recordAnimation.getDrawable()).start();
        }

    }

    private void onFinishLesson(LessonAzanToggleListener holder) {

        holder.fragment.counterText.setText("");
        holder.fragment.mainToggleGroup.setVisibility(View.VISIBLE);

        // Same attachment check and AnimationDrawable cast as in onFinishAzan, applied to
        // recordAnimationImage.
        if (holder.fragment.getActivity() != null) {

            holder.fragment.recordAnimationImage.setImageDrawable(holder.fragment.getActivity().getResources().getDrawable(R.drawable.ranim));
            ((AnimationDrawable) holder.fragment.recordAnimationImage.getDrawable()).start();
        }

    }

    private void onFinishDemo(ToggleCheckListener holder) {

        holder.fragment.counterText.setText("");
        holder.fragment.toggleGroup.setVisibility(View.VISIBLE);

        // The demo finish restores toggleGroup and starts the same animation on recordAnimation,
        // again only while attached.
        if (holder.fragment.getActivity() != null) {
            holder.fragment.recordAnimation.setImageDrawable(holder.fragment.getActivity().getResources().getDrawable(R.drawable.ranim));
            ((AnimationDrawable) holder.fragment.recordAnimation.getDrawable()).start();
        }
    }

}
