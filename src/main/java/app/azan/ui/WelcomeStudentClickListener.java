/*
 * Navigation handler for two buttons on the student welcome page. Action 0 goes to the sign-in
 * destination and any other value goes to the welcome page, each through the nav controller found
 * from the clicked view, with no arguments.
 */
package app.azan.ui;

import android.view.View;

import in.soltetor.nfa.R;

import androidx.navigation.Navigation;

/**
 * Navigation buttons of the student welcome question page.
 */
public final class WelcomeStudentClickListener implements View.OnClickListener {
    public final int action;

    public WelcomeStudentClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // navigate to fsignin
                try {
                    // If the current destination has no such action, navigate throws
                    // IllegalArgumentException, for example on a repeated tap after leaving this
                    // page. That is caught, so the tap is ignored.
                    Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion2student2_to_fsignin, null);
                } catch (IllegalArgumentException e) {
                    // Ignore navigation exception
                }
                break;
            default: // navigate to fWelcomePage
                try {
                    Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion2student2_to_fWelcomePage, null);
                } catch (IllegalArgumentException e) {
                    // Ignore navigation exception
                }
                break;
        }
    }
}
