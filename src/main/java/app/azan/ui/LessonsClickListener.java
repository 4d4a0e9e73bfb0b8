package app.azan.ui;

import android.view.View;

import androidx.fragment.app.z_2;

import app.azan.nav.NavHelper;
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
        final int type = this.type;
        final z_2 fragment = this.fragment;

        switch (type) {
            case 0:
                //Go back
                try {
                    // An IllegalArgumentException from navigation is ignored, so a click that
                    // can't navigate does nothing.
                    NavHelper.fromActivity(fragment.n()).o();
                } catch (IllegalArgumentException e) {
                }
                return;
            case 1:
                // Type 1 consumes the click with no effect.
                return;
            default:

                try {
                    int defaultPosition = fLessonsList.DEFAULT_POSITION;
                    NavHelper.fromActivity(fragment.n()).l(R.id.action_fLessonsList_to_fFilterLesson, null);
                } catch (IllegalArgumentException e) {
                }

        }
    }
}
