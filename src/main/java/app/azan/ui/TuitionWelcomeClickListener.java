/*
 * Records the user's answer to a welcome question and moves on. Index 0 stores ADMIN under
 * WELCOME_QT_1_5 and opens one next screen; any other index stores TEACHER and opens another.
 */
package app.azan.ui;

import android.view.View;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fWelcomeQuestion1_5tuition;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;
import androidx.navigation.Navigation;

public final class TuitionWelcomeClickListener
implements View.OnClickListener {
    public final int index;
    public final fWelcomeQuestion1_5tuition fragment;

    public TuitionWelcomeClickListener(fWelcomeQuestion1_5tuition fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // The preference is written before navigating, so the answer is kept even if
            // navigation fails and the exception is swallowed. The cast assumes the host is an
            // AuthenticationFragmentWrapperActivity.
            default: {
                ((AuthenticationFragmentWrapperActivity)this.fragment.getActivity()).preferences.edit().putString("WELCOME_QT_1_5", "TEACHER").apply();
                try {
                    // The NavController is found from the clicked view by walking up to its nav
                    // host.
                    Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion1_5tuition_to_fWelcomeQuestion3tuition2, null);
                    return;
                }
                catch (IllegalArgumentException illegalArgumentException) {
                    return;
                }
            }
            case 0: 
        }
        ((AuthenticationFragmentWrapperActivity)this.fragment.getActivity()).preferences.edit().putString("WELCOME_QT_1_5", "ADMIN").apply();
        try {
            Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion1_5tuition_to_fWelcomeQuestion2tuition2, null);
            return;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            return;
        }
    }
}
