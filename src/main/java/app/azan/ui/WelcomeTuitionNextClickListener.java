/*
 * Picks a navigation action for a click. Option 0 uses
 * action_fWelcomeQuestion3tuition2_to_fsignin. Any other option reads WELCOME_QT_1_5 from the host
 * activity's preferences and chooses between the fsignup and fWelcomePage actions.
 */
package app.azan.ui;

import android.view.View;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fWelcomeQuestion3tuition;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;
import androidx.navigation.Navigation;

public final class WelcomeTuitionNextClickListener implements View.OnClickListener {

    public final fWelcomeQuestion3tuition fragment;
    public final int option;

    public WelcomeTuitionNextClickListener(fWelcomeQuestion3tuition fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (option){
            case 0: {
                try {
                    Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion3tuition2_to_fsignin, null);
                } catch (IllegalArgumentException e) {
                    // ignored
                }
                break;
            }
            default: {

                // The try also covers the preference read, but only IllegalArgumentException is
                // caught, so a failed cast of the host activity still propagates.
                try{
                    // A missing key reads as "", so only an exact, case-sensitive "ADMIN" leads to
                    // the sign-up action; everything else, including "admin", goes to
                    // fWelcomePage.
                    String welcomeQt15 = ((AuthenticationFragmentWrapperActivity)fragment.getActivity()).preferences.getString("WELCOME_QT_1_5", "");
                    if(welcomeQt15.equals("ADMIN")){
                        Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion3tuition2_to_fsignup, null);
                    } else {
                     Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion3tuition2_to_fWelcomePage, null);
                    }
                }catch(IllegalArgumentException e){
                    // ignored
                }

                break;
            }
        }

    }
}
