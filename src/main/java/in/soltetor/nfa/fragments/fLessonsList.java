/*
 * Sets up the lessons screen. onCreate records "ADMIN" as the saved CURRENT_TAB. onViewCreated
 * prepares an empty lesson list, installs the lessons toolbar as the action bar, and routes
 * toolbar navigation, fab and search taps to LessonsClickListener with codes 0, 1 and 2.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.azan.ui.LessonsClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * List of lessons. The recycler view, toolbar, fab and search icon are all looked up through the
 * activity returned by requireActivity(), not through the passed view. Those ids must therefore be
 * reachable from the activity's views when this runs.
 */
public class fLessonsList extends Fragment {


    public static final int DEFAULT_POSITION = 0;
    public RecyclerView lessonsRecyclerView;
    public fLessonsList() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

        // The next statement stores "ADMIN" as CURRENT_TAB each time this fragment is created.
        // fHomepagewithtabs reads that key to choose its start page, mapping "ADMIN" to page 1 for
        // school users.
        Log.d("fLessonsList", "onCreate: 9393939 ONCREATE CALLED");

        ((WhatsappMainActivity) requireActivity()).userPrefs.edit().putString("CURRENT_TAB", "ADMIN").apply();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("fLessonsList", "onCreate: 9393939 ONCREATEVIEW CALLED");

        return inflater.inflate(R.layout.fragment_f_lessons_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("fLessonsList", "onCreate: 9393939 ONRESUME CALLED");
        Log.d("DEBUG1", "onResume: COMING INSIDE RESUME");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("fLessonsList", "onCreate: 9393939 ONVIEWCREATED CALLED");
        SharedPreferences userPrefs = ((WhatsappMainActivity) requireActivity()).userPrefs;
        // Logs the saved class, subject and serial filters joined with no separator, each
        // defaulting to empty.
        Log.d("fLessonsList", "onViewCreated: SEARCH RESULT IS 123 [" + userPrefs.getString("BHN_FILTER_LESSONS_CLASS", "") + userPrefs.getString("BHN_FILTER_LESSONS_SUBJECT", "") + userPrefs.getString("BHN_FILTER_LESSONS_SRL_NUM", ""));

        lessonsRecyclerView = requireActivity().findViewById(R.id.lessonsRecyclerView);
        // The list's own size does not depend on its items, so item changes skip a full relayout
        // of the recycler view.
        lessonsRecyclerView.setHasFixedSize(true);
        lessonsRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));

        // With no adapter, the list starts empty and draws no rows.
        lessonsRecyclerView.setAdapter(null);

        // setSupportActionBar needs an AppCompatActivity and replaces any toolbar installed before
        // as the action bar. Its wrapper also puts its own navigation listener on the toolbar, so
        // the listener on the next line must be set after it to take effect.
        MaterialToolbar toolbar = requireActivity().findViewById(R.id.topAppBarLessons);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new LessonsClickListener(this, 0));
        FloatingActionButton fab = requireActivity().findViewById(R.id.floating_action_button_lessons);
        fab.setOnClickListener(new LessonsClickListener(this, 1));


        ImageView searchIcon = requireActivity().findViewById(R.id.searchIcon);
        searchIcon.setOnClickListener(new LessonsClickListener(this, 2));

    }

}
