/*
 * Page-change listener that keeps the stepper's dots and next button in step with the selected
 * page: the last page shows GOT_IT in white on orange, every other page shows NEXT in dark grey on
 * light grey. Scroll callbacks are left empty.
 */
package app.azan.util;

import android.graphics.Color;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.StepperWizardLight;

import androidx.viewpager.widget.ViewPager;

public class StepperPageListener implements ViewPager.OnPageChangeListener {


    public final StepperWizardLight stepper;

    public StepperPageListener(StepperWizardLight stepper) {
        this.stepper = stepper;
    }


    @Override
    public void onPageSelected(int position) {
        stepper.updateDots(position);
        // The last page is pages.length - 1, so with seven pages index 6 gets the GOT_IT style;
        // the else branch restores the default style when the user swipes back.
        if (position == stepper.pages.length - 1) {

            stepper.nextButton.setText(stepper.getString(R.string.GOT_IT));
            stepper.nextButton.setBackgroundColor(stepper.getResources().getColor(R.color.orange_400));
            stepper.nextButton.setTextColor(Color.WHITE);
        } else {
            stepper.nextButton.setText(stepper.getString(R.string.NEXT));
            stepper.nextButton.setBackgroundColor(stepper.getResources().getColor(R.color.grey_10));
            stepper.nextButton.setTextColor(stepper.getResources().getColor(R.color.grey_90));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
