/*
 * Navigation handler for two buttons on the school welcome page. Action 0 goes to the sign-in
 * destination and any other value goes to sign-up, each through the nav controller found from the
 * clicked view, with no arguments.
 */
package app.azan.ui;

import android.view.View;

import in.soltetor.nfa.R;

import androidx.navigation.Navigation;

/**
 * Navigation buttons of the school welcome question page.
 */
public final class WelcomeSignClickListener implements View.OnClickListener {
    public final int action;

    public WelcomeSignClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // navigate to fsignin
                try {
                    // navigate throws IllegalArgumentException when the action is not valid from
                    // the current destination, for example after a quick second tap has already
                    // left this page. That case is swallowed and the click does nothing.
                    Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion2school2_to_fsignin, null);
                } catch (IllegalArgumentException e) {
                    // Ignore navigation exception
                }
                break;
            default: // navigate to fsignup
                try {
                    Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion2school2_to_fsignup, null);
                } catch (IllegalArgumentException e) {
                    // Ignore navigation exception
                }
                break;
        }
    }
}
