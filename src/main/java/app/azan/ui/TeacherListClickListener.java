/*
 * Click handler that, by kind, either pops the back stack or navigates from the teacher list to
 * the add screen through the activity's nav_host_fragment controller.
 */
package app.azan.ui;

import android.view.View;

import androidx.navigation.Navigation;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fTeacherList;

public final class TeacherListClickListener implements View.OnClickListener {
    public final fTeacherList fragment;
    // 0 goes back; any other value opens the screen for adding a muezzin
    public final int kind;

    public TeacherListClickListener(fTeacherList fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A quick second tap can run after the first has already navigated away, and the action
        // then no longer starts from the current destination; the catch turns that click into a
        // no-op.
        try {
            if (this.kind != 0) {
                Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_fTeacherList_to_fAddTeacher2, null);
            } else {
                Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_fragment).popBackStack();
            }
        } catch (IllegalArgumentException e) {
        }
    }
}
