/*
 * Routes clicks on the add-exam form to one of five behaviours chosen by the int action fixed at
 * construction: the classroom and section dialogs and the number picker go through AzanUtils, and
 * submission goes through fAddExam.submitExam.
 */
package app.azan.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fAddExam;
import app.azan.util.AzanUtils;

public final class AddExamClickListener implements View.OnClickListener {
    public final fAddExam fragment;
    public final int action;

    public AddExamClickListener(fAddExam fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                AzanUtils.showClassroomDialog(view, fragment.getActivity());
                ((TextView)((ViewGroup)view.getRootView()).findViewById(R.id.add_exam_subject)).setText("");

                break;
            }
            case 1: {
                TextView classInput = ((TextView)((ViewGroup)view.getRootView()).findViewById(R.id.add_exam_class));
                // The section dialog gets whatever the class field holds now, which is empty if no
                // class was picked.
                AzanUtils.showSectionDialog(view, fragment.getActivity(), classInput.getText().toString());

                break;
            }
            case 2: {
                AzanUtils.showNumberPicker(view, fragment.getActivity());

                break;
            }
            case 3: {
                // Action 3 submits as "UPLOAD"; any other value outside 0 to 3, negatives
                // included, submits as "SAVE".
                fAddExam.submitExam(fragment, "UPLOAD");

                break;
            }
            default: {
                fAddExam.submitExam(fragment, "SAVE");
                break;
            }

        }

    }
}
