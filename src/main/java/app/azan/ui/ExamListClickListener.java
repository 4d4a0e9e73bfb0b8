/*
 * Handles taps on the exam list screen. Kind 0 pops the back stack; any other kind clears the
 * stored exam fields in the host WhatsappMainActivity's user preferences and opens the add-exam
 * screen.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.navigation.Navigation;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fExamList;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

public final class ExamListClickListener implements View.OnClickListener {

    public final fExamList fragment;
    // 0 goes back; any other value opens the screen for adding an exam
    public final int kind;

    public ExamListClickListener(fExamList fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            SharedPreferences.Editor editor = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.edit();
            // Emptying the id, class, subject and teacher name before navigating lets the add
            // screen start without a previously chosen exam.
            editor.putString("BHN_EXAM_ID", "").apply();
            editor.putString("BHN_EXAM_CLASS", "").apply();
            editor.putString("BHN_EXAM_SUBJECT", "").apply();
            editor.putString("BHN_EXAM_TEACHER_NAME", "").apply();
            try {
                // An IllegalArgumentException from the lookup or the navigation is swallowed,
                // which leaves the user on the list.
                Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_fExamList_to_fAddExam, null);
            } catch (IllegalArgumentException e) {
            }
        } else {
            try {
                Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_fragment).popBackStack();
            } catch (IllegalArgumentException e) {
            }
        }
    }
}
