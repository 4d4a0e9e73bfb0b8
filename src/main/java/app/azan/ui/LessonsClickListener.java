/*
 * Click handler for the lessons list screen whose action is fixed by the type given at
 * construction: 0 pops the navigation back stack, 1 does nothing, and any other value opens the
 * lesson filter screen.
 */
package app.azan.ui;

import android.view.View;

import androidx.navigation.Navigation;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fLessonsList;

public final class LessonsClickListener implements View.OnClickListener {
    public final int type;
    // 0=go back, 1=no action, other=filter lessons
    public final fLessonsList fragment;

    public LessonsClickListener(fLessonsList fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                //Go back
                try {
                    // Navigation errors raised as IllegalArgumentException are ignored here and in
                    // the filter branch, so a tap the current destination cannot handle does
                    // nothing instead of crashing.
                    Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment).popBackStack();
                } catch (IllegalArgumentException e) {
                }
                return;
            case 1:
                return;
            default:

                try {
                    Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_fLessonsList_to_fFilterLesson, null);
                } catch (IllegalArgumentException e) {
                }

        }
    }
}
