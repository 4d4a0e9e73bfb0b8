/*
 * Routes clicks on the add-lesson form to one of five behaviours picked by the action fixed at
 * construction: AzanUtils dialogs and the number picker, or submission through
 * fAddLesson.submitLesson.
 */
package app.azan.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fAddLesson;
import app.azan.util.AzanUtils;

public final class AddLessonClickListener implements View.OnClickListener {
    public final fAddLesson fragment;
    public final int action;

    public AddLessonClickListener(fAddLesson fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Opening the classroom dialog also blanks add_lessons_subject in the same click.
                AzanUtils.showClassroomDialog(view, fragment.getActivity());
                ((TextView)((ViewGroup)view.getRootView()).findViewById(R.id.add_lessons_subject)).setText("");

                break;
            }
            case 1: {
                TextView classInput = ((TextView)((ViewGroup)view.getRootView()).findViewById(R.id.add_lessons_class));
                // Passes the class field's current text, possibly empty, to the section dialog
                // call.
                AzanUtils.showSectionDialog(view, fragment.getActivity(), classInput.getText().toString());

                break;
            }
            case 2: {
                AzanUtils.showNumberPicker(view, fragment.getActivity());

                break;
            }
            case 3: {
                // Action 3 submits with "UPLOAD"; every value other than 0 to 3, negatives too,
                // submits with "SAVE".
                fAddLesson.submitLesson(fragment, "UPLOAD");

                break;
            }
            default: {
                fAddLesson.submitLesson(fragment, "SAVE");
                break;
            }

        }

    }
}
