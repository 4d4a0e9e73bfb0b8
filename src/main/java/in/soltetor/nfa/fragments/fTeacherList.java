/*
 * Shows the host activity's teacher list in a RecyclerView and marks ADMIN as the current tab on
 * creation. onViewCreated builds the adapter from the activity's teacherList, and each onResume
 * then passes that adapter to AppUtils.sendTeacherListRequest. The host must be a
 * WhatsappMainActivity, or the casts throw ClassCastException.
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

import app.azan.ui.TeacherListClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.ArrayList;

import util.AppUtils;

/**
 * Lists the entries of the host activity's teacherList, with a toolbar and a floating action
 * button.
 */
public class fTeacherList extends Fragment {

    public MultiTypeAdapter teacherAdapter;
    /**
     * Starts as an empty raw list. onViewCreated replaces it with a reference to the activity's
     * teacherList, not a copy of it.
     */
    public ArrayList teachers = new ArrayList();
    public RecyclerView teacherRecyclerView;

    public fTeacherList() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
        ((WhatsappMainActivity) requireActivity()).userPrefs.edit().putString("CURRENT_TAB", "ADMIN").apply();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_f_teacher_list, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Uses teacherAdapter, which is only created in onViewCreated, so that must have run first.
        AppUtils.sendTeacherListRequest(requireActivity(), teacherAdapter, "STAYTHERE", false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        teachers = ((WhatsappMainActivity)requireActivity()).teacherList;
        teacherAdapter = new MultiTypeAdapter(teachers, requireActivity(), 8);
        // Found through the activity's view hierarchy, not through the fragment's own view.
        teacherRecyclerView = requireActivity().findViewById(R.id.teacherRecyclerView);
        teacherRecyclerView.setHasFixedSize(true);
        requireActivity().getApplicationContext();
        teacherRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Called before the adapter is set, this asks for the last index, so with three teachers
        // the list opens at position 2.
        teacherRecyclerView.scrollToPosition(teachers.size() - 1);
        teacherRecyclerView.setAdapter(teacherAdapter);
        teacherAdapter.notifyDataSetChanged();
        MaterialToolbar materialToolbar = requireActivity().findViewById(R.id.topAppBarTeacher);
        ((AppCompatActivity)requireActivity()).setSupportActionBar(materialToolbar);
        // The toolbar navigation and the floating action button share TeacherListClickListener and
        // are told apart by the codes 0 and 1.
        materialToolbar.setNavigationOnClickListener(new TeacherListClickListener(this, 0));
        ((FloatingActionButton) view.findViewById(R.id.teacherlist_floatingactionbutton)).setOnClickListener(new TeacherListClickListener(this, 1));
    }
}
