/*
 * One class serves both clicks of the student list screen, and the constructor's index chooses the
 * action. Either way, the NavController comes from the activity's nav_host_fragment.
 */
package app.azan.ui;

import android.view.View;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fStudentList;
import androidx.navigation.Navigation;

/**
 * Index 0 goes back. Any other index opens the add-student screen.
 */
public final class StudentListClickListener
implements View.OnClickListener {
    public final int index;
    public final fStudentList fragment;

    public StudentListClickListener(fStudentList fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            default: {
                // navigate throws IllegalArgumentException when the action is not valid from the
                // current destination, as on a second quick tap after leaving. It is caught, so
                // the click does nothing.
                try {
                    Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_fStudentList_to_fAddStudent, null);
                    return;
                }
                catch (IllegalArgumentException illegalArgumentException) {
                    return;
                }
            }
            case 0: 
        }
        // The same catch applies when going back.
        try {
            Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_fragment).popBackStack();
            return;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            return;
        }
    }
}
