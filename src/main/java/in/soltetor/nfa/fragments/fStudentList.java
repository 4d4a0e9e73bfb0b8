/*
 * Shows the host activity's student list in a RecyclerView through MultiTypeAdapter, and wires the
 * toolbar navigation and a floating button to StudentListClickListener. onCreate records "ADMIN"
 * as the current tab in the host's preferences. onResume sends a mosque settings request each time
 * the screen returns to the foreground.
 */
package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.azan.ui.StudentListClickListener;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.ArrayList;

import util.AppUtils;

/**
 * Student list screen. The host must be a WhatsappMainActivity and an AppCompatActivity, or the
 * casts below throw.
 */
public class fStudentList extends Fragment {
    public RecyclerView studentRecyclerView;
    public MultiTypeAdapter studentAdapter;
    public MaterialToolbar toolbar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        ((WhatsappMainActivity) requireActivity()).userPrefs.edit().putString("CURRENT_TAB", "ADMIN").apply();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_f_student_list, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first display, so coming back to this screen repeats
        // the request.
        AppUtils.sendMosqueSettingsRequest(requireActivity(), "ADDSTUDENT", false);
    }
    /**
     * Replaced in onViewCreated by a reference to the activity's own list, so this empty list is
     * held only until then.
     */
    public ArrayList students = new ArrayList();
    @Override
    public final void onViewCreated( View view, Bundle savedInstanceState) {

        students = ((WhatsappMainActivity) requireActivity()).studentList;


        studentAdapter = new MultiTypeAdapter(students,
                requireActivity(),
                6);
        // Looked up through the activity rather than this fragment's view, so the id is searched
        // across the whole activity hierarchy; the toolbar below is found the same way.
        studentRecyclerView = requireActivity().findViewById(R.id.studentRecyclerView);
        studentRecyclerView.setHasFixedSize(true);
        studentRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        // For n students this targets index n - 1, the last row; an empty list gives -1.
        studentRecyclerView.scrollToPosition(students.size()-1);
        studentRecyclerView.setAdapter(studentAdapter);
        studentAdapter.notifyDataSetChanged();
        toolbar = requireActivity().findViewById(R.id.topAppBarStudent);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        // The navigation click uses code 0 and the floating button code 1.
        toolbar.setNavigationOnClickListener(new StudentListClickListener(this, 0));
        // Unlike the list and toolbar, the button is found in this fragment's own view.
        FloatingActionButton fab = view.findViewById(R.id.studentlist_floatingactionbutton);
        fab.setOnClickListener(new StudentListClickListener(this, 1));
}
}
