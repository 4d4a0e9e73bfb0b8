package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.support.v4.media.e_2;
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

import listeners.ToolbarHost;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.ArrayList;

import util.AppUtils;

/**
 * Lists the entries of the host activity's courseList, with a toolbar and a floating action
 * button.
 */
public class fTeacherList extends Fragment {

    public MultiTypeAdapter teacherAdapter;
    public ArrayList teachers = new ArrayList();
    public RecyclerView teacherRecyclerView;

    public fTeacherList() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (w != null) {
            String mParam1 = w.getString("param1");
            String mParam2 = w.getString("param2");
        }
        e_2.t(((WhatsappMainActivity)n()).userPrefs, "CURRENT_TAB", "ADMIN");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_f_teacher_list, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Uses teacherAdapter, which is only created in Q, so Q must have run before this.
        AppUtils.sendTlRequest(n(), teacherAdapter, "STAYTHERE", false);
    }

    @Override
    public final void Q(View view) {
        // Holds the same list object as the activity, not a copy, so changes made on either side
        // show up in both.
        teachers = ((WhatsappMainActivity)n()).courseList;
        teacherAdapter = new MultiTypeAdapter(teachers, n(), 8);
        teacherRecyclerView = (RecyclerView)n().findViewById(R.id.teacherRecyclerView);
        teacherRecyclerView.setHasFixedSize(true);
        n().getApplicationContext();
        teacherRecyclerView.setLayoutManager(new LinearLayoutManager(1));
        // With an empty list the argument is -1.
        teacherRecyclerView.g0(teachers.size() - 1);
        teacherRecyclerView.setAdapter(teacherAdapter);
        teacherAdapter.d();
        MaterialToolbar materialToolbar = (MaterialToolbar)n().findViewById(R.id.topAppBarTeacher);
        ((ToolbarHost)n()).setToolbar(materialToolbar);
        // The navigation button gets index 0 and the floating action button gets index 1 of the
        // same listener class.
        materialToolbar.setNavigationOnClickListener(new TeacherListClickListener(this, 0));
        ((FloatingActionButton) view.findViewById(R.id.teacherlist_floatingactionbutton)).setOnClickListener(new TeacherListClickListener(this, 1));
    }
}
