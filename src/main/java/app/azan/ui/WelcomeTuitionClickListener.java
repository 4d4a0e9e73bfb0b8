/*
 * Stores the answer under WELCOME_Q_2_TUITION in the host activity's preferences: "ONE" for option
 * 0 and "MANY" for any other option. Either way it then navigates with
 * action_fWelcomeQuestion2tuition2_to_fWelcomeQuestion3tuition2.
 */
package app.azan.ui;

import android.view.View;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fWelcomeQuestion2tuition;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;
import androidx.navigation.Navigation;

public final class WelcomeTuitionClickListener implements View.OnClickListener {

    public final fWelcomeQuestion2tuition fragment;
    public final int option;

    public WelcomeTuitionClickListener(fWelcomeQuestion2tuition fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (option){
            // The host must be an AuthenticationFragmentWrapperActivity or the cast fails. The
            // answer is applied before navigate is called, so it is already in the in-memory
            // preferences.
            case 0: {
                ((AuthenticationFragmentWrapperActivity)fragment.getActivity()).preferences.edit().putString("WELCOME_Q_2_TUITION", "ONE").apply();

                try{
                    // An IllegalArgumentException from an action unknown at the current
                    // destination is ignored, and the stored answer stays.
                    Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion2tuition2_to_fWelcomeQuestion3tuition2, null);
                }catch(IllegalArgumentException e){
                    // ignored
                }

                break;
            }
            default: {
                ((AuthenticationFragmentWrapperActivity)fragment.getActivity()).preferences.edit().putString("WELCOME_Q_2_TUITION", "MANY").apply();

                try{
                    Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion2tuition2_to_fWelcomeQuestion3tuition2, null);
                }catch(IllegalArgumentException e){
                    // ignored
                }

                break;
            }
        }

    }
}
