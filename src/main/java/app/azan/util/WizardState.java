package app.azan.util;

import in.soltetor.nfa.s3transferutility.StepperWizardLight;

import k4.BasePagerAdapter;

/*
 * Pager adapter of the stepper wizard; enabled holds the state of the toggle step.
 */
public final class WizardState extends BasePagerAdapter {
    public final StepperWizardLight wizard;
    /**
     * Starts false, so the first click on the toggle step enables it.
     */
    public boolean enabled;

    public WizardState(StepperWizardLight wizard) {
        this.wizard = wizard;
    }
}
