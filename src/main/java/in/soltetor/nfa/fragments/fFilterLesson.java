/*
 * Shows a lesson filter form with serial number, class, subject, heading and subheading inputs,
 * backed by the host activity's shared user preferences. onCreate takes the preferences from the
 * host WhatsappMainActivity, so the fragment must be hosted there. onViewCreated then binds the
 * views and attaches FilterLessonClickListener instances, each given this fragment and an index: 0
 * for the class field, 1 for subject, 2 for clear and 3 for apply. It then fills the inputs from
 * the BHN_FILTER_LESSONS_* keys. The listeners reach the inputs and prefs through the public
 * fields set here, so they can only work after onViewCreated has run.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.azan.ui.FilterLessonClickListener;

import com.google.android.material.textfield.TextInputEditText;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

public class fFilterLesson extends Fragment {

    /**
     * Public so FilterLessonClickListener, which is given this fragment, can read and change the
     * inputs; all of them are null until onViewCreated binds them.
     */
    public TextInputEditText classInput, subjectInput, headingInput, subHeadingInput, srlNumberInput;
    public SharedPreferences prefs;
    public Button clearButton;

    public fFilterLesson() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
        // The cast throws ClassCastException if the host activity is any other type. prefs is
        // first read in onViewCreated, which runs after onCreate, so it is set in time.
        prefs = ((WhatsappMainActivity) requireActivity()).userPrefs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_filter_lesson, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        srlNumberInput = view.findViewById(R.id.filter_lesson_srl_number);
        classInput = view.findViewById(R.id.filter_lessons_class);
        subjectInput = view.findViewById(R.id.filter_lessons_subject);
        headingInput = view.findViewById(R.id.filter_lessons_heading);
        subHeadingInput = view.findViewById(R.id.filter_lessons_subheading);
        clearButton = view.findViewById(R.id.filter_lessons_clear);

        Button fetch = view.findViewById(R.id.filter_lessons_button);


        Button.OnClickListener clearButtonListener = new FilterLessonClickListener(this, 2);
        Button.OnClickListener applyButtonListener = new FilterLessonClickListener(this, 3);

        classInput.setOnClickListener(new FilterLessonClickListener(this, 0));
        subjectInput.setOnClickListener(new FilterLessonClickListener(this, 1));
        clearButton.setOnClickListener(clearButtonListener);


        // Each saved filter value is read once for the comparison and again to fill its field, so
        // a recreated form shows the last stored filter.
        if(prefs.getString("BHN_FILTER_LESSONS_CLASS", "")!="") {
            classInput.setText(prefs.getString("BHN_FILTER_LESSONS_CLASS", ""));}

        if(prefs.getString("BHN_FILTER_LESSONS_SUBJECT", "")!="") {
            subjectInput.setText(prefs.getString("BHN_FILTER_LESSONS_SUBJECT", ""));
        }

        if(prefs.getString("BHN_FILTER_LESSONS_SRL_NUM", "")!="") {
            srlNumberInput.setText(prefs.getString("BHN_FILTER_LESSONS_SRL_NUM", ""));
        }

        if(prefs.getString("BHN_FILTER_LESSONS_HEADING", "")!="") {
            headingInput.setText(prefs.getString("BHN_FILTER_LESSONS_HEADING", ""));
        }

        if(prefs.getString("BHN_FILTER_LESSONS_SUB_HEADING", "")!="") {
            subHeadingInput.setText(prefs.getString("BHN_FILTER_LESSONS_SUB_HEADING", ""));
        }

        // Looks up R.id.filter_lessons_button and attaches the apply listener (index 3) only after
        // the fields have been filled from prefs.
        Button apply = view.findViewById(R.id.filter_lessons_button);
        apply.setOnClickListener(applyButtonListener);
    }
}
