/*
 * Handles clicks on the lesson-filter screen, where action picks the behaviour: the classroom and
 * section dialogs, clearing the filter, or applying it. The five filter values live both in the
 * fragment's input fields and in fragment.prefs under the BHN_FILTER_LESSONS_ keys. Clearing
 * blanks both copies and keeps the screen open. Applying copies the fields into the preferences
 * and then leaves the screen.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fFilterLesson;
import androidx.navigation.Navigation;
import app.azan.util.AzanUtils;

public final class FilterLessonClickListener implements View.OnClickListener {
    public final fFilterLesson fragment;
    public final int action;

    public FilterLessonClickListener(fFilterLesson fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // As on the add screens, picking a classroom also empties the subject filter
                // field.
                AzanUtils.showClassroomDialog(view, fragment.getActivity());
                ((TextView)((ViewGroup)view.getRootView()).findViewById(R.id.filter_lessons_subject)).setText("");
                break;
            }
            case 1: {
                TextView classInput = ((TextView)((ViewGroup)view.getRootView()).findViewById(R.id.filter_lessons_class));
                // The section dialog is given the class text currently in the filter field, which
                // may be empty.
                AzanUtils.showSectionDialog(view, fragment.getActivity(), classInput.getText().toString());

                break;
            }
            case 2: {

                // clear all filter fields and the saved filter values
                fragment.srlNumberInput.setText("");
                fragment.classInput.setText("");
                fragment.subjectInput.setText("");
                fragment.headingInput.setText("");
                fragment.subHeadingInput.setText("");


                    // Blank strings are written rather than the keys being removed, so a cleared
                    // filter is stored as five empty values.
                    SharedPreferences.Editor editor = fragment.prefs.edit();
                    editor.putString("BHN_FILTER_LESSONS_CLASS", "");
                    editor.apply();

                    editor.putString("BHN_FILTER_LESSONS_SUBJECT", "");
                    editor.apply();

                    editor.putString("BHN_FILTER_LESSONS_SRL_NUM", "");
                    editor.putString("BHN_FILTER_LESSONS_HEADING", "");
                    editor.apply();

                    editor.putString("BHN_FILTER_LESSONS_SUB_HEADING", "");
                    editor.apply();

                break;
            }
            default: {


                // Field text is read as typed, with no trimming or checks, so whitespace or an
                // empty field is saved as it is.
                String srlNumber = fragment.srlNumberInput.getText().toString();
                String subject = fragment.subjectInput.getText().toString();
                String className = fragment.classInput.getText().toString();
                String heading = fragment.headingInput.getText().toString();
                String subHeading = fragment.subHeadingInput.getText().toString();


                Log.d("filter lesson", "updateLesson: value of filter selected is :" + srlNumber + ":" + className + ":" + subject + ":" + heading + ":" + subHeading);

                // One editor is reused. Each apply pushes the keys put so far into the in-memory
                // preferences, so all five are stored before the screen is popped.
                SharedPreferences.Editor editor = fragment.prefs.edit();
                editor.putString("BHN_FILTER_LESSONS_CLASS", className);
                editor.apply();

                editor.putString("BHN_FILTER_LESSONS_SUBJECT", subject);
                editor.apply();

                editor.putString("BHN_FILTER_LESSONS_SRL_NUM", srlNumber);
                editor.putString("BHN_FILTER_LESSONS_HEADING", heading);
                editor.apply();

                editor.putString("BHN_FILTER_LESSONS_SUB_HEADING", subHeading);
                editor.apply();
                // Goes back to the previous destination of the nav_host_fragment controller once
                // the filter is stored.
                Navigation.findNavController(fragment.getActivity(), R.id.nav_host_fragment).popBackStack();

                break;
            }
        }
    }
}
