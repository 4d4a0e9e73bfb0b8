/*
 * Shows the classroom picked earlier and lists its subjects. onViewCreated reads the clicked
 * classroom's id and name from the host activity's userPrefs, puts them in two inputs and wires
 * the two buttons to AddClassroomClickListener with tags 0 and 1. It then empties the activity's
 * shared items list and refills it with one ExamRecord per subject entry. Finally it binds a
 * MultiTypeAdapter over that same list to the subject RecyclerView. Because items belongs to the
 * activity, whatever it held before is discarded each time this view is created.
 */
package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExamRecord;
import app.adapter.MultiTypeAdapter;

import com.google.android.material.textfield.TextInputEditText;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import app.azan.ui.AddClassroomClickListener;

/**
 * Form for the clicked classroom. Its subject list is built from the classroomSubjects entry stored under
 * the classroom name.
 */
public class fAddClassroom extends Fragment {
    public TextInputEditText classIdInput;
    public TextInputEditText classNameInput;
    public MultiTypeAdapter classroomAdapter;
    /**
     * Kept as a field because it is both shown in the name input and used as the key for the
     * subject lookup.
     */
    public String classroomName;
    public RecyclerView subjectRecyclerView;
    public Button subjectButton;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_add_classroom, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.classIdInput = view.findViewById(R.id.add_classroom_id);
        this.classNameInput = view.findViewById(R.id.add_classroom_name);
        this.subjectButton = view.findViewById(R.id.add_classroomsubject_button);
        WhatsappMainActivity whatsappMainActivity = (WhatsappMainActivity) requireActivity();
        // A missing key gives the empty default, which leaves the input blank.
        this.classroomName = whatsappMainActivity.userPrefs.getString("CLASSROOMNAME_CLICKED", "");
        String classroomId = whatsappMainActivity.userPrefs.getString("CLASSROOMID_CLICKED", "");
        this.classIdInput.setText(classroomId);
        this.classNameInput.setText(this.classroomName);
        ((Button) view.findViewById(R.id.add_classroom_button)).setOnClickListener(new AddClassroomClickListener(this, 0));
        this.subjectButton.setOnClickListener(new AddClassroomClickListener(this, 1));
        ((WhatsappMainActivity) requireActivity()).items.clear();
        try {
            // A missing value, or a null one, leaves items empty. A value that is not a JSONArray
            // throws ClassCastException, which the catch below does not handle.
            JSONArray subjects = (JSONArray) ((WhatsappMainActivity) requireActivity()).classroomSubjects.get(this.classroomName);
            if (subjects != null) {
                int i = 0;
                while (true) {
                    // Stops once i passes the last index. For 3 subjects the loop adds i = 0, 1, 2
                    // and exits at i = 3, since 3 > 2.
                    if (i > subjects.length() - 1) {
                        break;
                    }
                    String subjectId = subjects.getJSONObject(i).getString("id");
                    String subjectName = subjects.getJSONObject(i).getString("name");
                    // getJSONArray throws when idMembers is absent or not an array. That ends the
                    // loop through the catch, keeping only the records added before it.
                    JSONArray members = subjects.getJSONObject(i).getJSONArray("idMembers");
                    ExamRecord examRecord = new ExamRecord(subjectId, subjectName, members);
                    ((WhatsappMainActivity) requireActivity()).items.add(examRecord);
                    i++;
                }
            }
        } catch (JSONException e) {
            // Failures are only logged, so the list is shown with whatever records were built.
            e.printStackTrace();
        }
        // The adapter is built over the activity's own list, so notifyDataSetChanged below redraws
        // exactly the records just added.
        this.classroomAdapter = new MultiTypeAdapter(((WhatsappMainActivity) requireActivity()).items, requireActivity(), 1);
        // The list is found through requireActivity(), not in the view passed to onViewCreated.
        this.subjectRecyclerView = requireActivity().findViewById(R.id.classroomSubjectRecyclerView);
        // Declares that content changes do not alter the RecyclerView's own size, so it can skip
        // relayout of itself.
        this.subjectRecyclerView.setHasFixedSize(true);
        requireActivity().getApplicationContext();
        this.subjectRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Positions the list at its last record; with 3 records that is position 2.
        this.subjectRecyclerView.scrollToPosition(((WhatsappMainActivity) requireActivity()).items.size() - 1);
        this.subjectRecyclerView.setAdapter(this.classroomAdapter);
        this.classroomAdapter.notifyDataSetChanged();
    }
}
