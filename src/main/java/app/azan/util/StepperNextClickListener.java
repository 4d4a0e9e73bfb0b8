/*
 * Click handler for the stepper's next button: in mode 0 it advances the view pager one page and
 * finishes the activity once past the last of seven pages; any other mode finishes at once.
 */
package app.azan.util;

import android.view.View;

import in.soltetor.nfa.s3transferutility.StepperWizardLight;

public class StepperNextClickListener implements View.OnClickListener {

    public final StepperWizardLight stepper;
    public final int mode;

    public StepperNextClickListener(StepperWizardLight stepper, int mode) {
        this.mode = mode;
        this.stepper = stepper;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // scroll to the next page of the seven
                int current = stepper.viewPager.getCurrentItem() + 1;
                if (current < 7) {
                    stepper.viewPager.setCurrentItem(current);
                } else {
                    // last screen dismiss activity
                    stepper.finish();
                }
                break;
            default:
                stepper.finish();
                break;
        }

    }
}
