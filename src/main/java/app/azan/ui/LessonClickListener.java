/*
 * Runs one of two behaviours for a click in the lesson list, chosen by the fixed action. Actions 0
 * and 1 run the same code, and so do action 2 and every other value.
 */
package app.azan.ui;

import android.view.View;

import app.azan.util.AzanUtils;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fTakeLessonListOfflineIA;

/**
 * Click handlers for the lesson-listing fragment, selected by {@code action}: actions 0 and 1
 * prepare the Bismillah file, the others navigate to the player screen.
 */
public final class LessonClickListener implements View.OnClickListener {

    public final int action;
    public final fTakeLessonListOfflineIA lessonList;

    public LessonClickListener(fTakeLessonListOfflineIA lessonList, int action) {
        this.action = action;
        this.lessonList = lessonList;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The step field is set to 1 before prepareBismillahFile is called, so it already
                // holds 1 when that method runs, whatever value it had before.
                lessonList.bismillahStep = 1;
                lessonList.prepareBismillahFile();
                break;
            case 1:
                lessonList.bismillahStep = 1;
                lessonList.prepareBismillahFile();
                break;
            case 2:
                // Passes the list's prefs, the "giveazan" value, the clicked view and the
                // navigation action id to one helper. The default branch makes exactly the same
                // call.
                AzanUtils.setPlayUrlAndNavigate(lessonList.prefs, "giveazan", v, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
                break;
            default:
                AzanUtils.setPlayUrlAndNavigate(lessonList.prefs, "giveazan", v, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
                break;
        }
    }
}
