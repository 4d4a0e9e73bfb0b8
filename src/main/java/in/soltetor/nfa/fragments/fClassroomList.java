/*
 * Rebuilds the classroom list from a JSON array in user prefs and records each classroom's cards
 * array in the host activity. onCreate writes ADMIN as CURRENT_TAB and may request the teacher
 * list through AppUtils. onViewCreated parses the pref into ClassroomItem objects, binds them to a
 * MultiTypeAdapter and sets the toolbar as the support action bar. It also wires the toolbar
 * navigation and the floating button to ClassroomListClickListener. Every access to shared state
 * casts getActivity() to WhatsappMainActivity.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClassroomItem;
import app.adapter.MultiTypeAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;

import app.azan.ui.ClassroomListClickListener;

import util.AppUtils;

/**
 * Lists classrooms parsed from the BHN_CLASSROOM_LIST pref. It also stores each classroom's
 * "cards" array in the activity's classroomSubjects, keyed by classroom name.
 */
public class fClassroomList extends Fragment
{
	public RecyclerView classroomRecycler;
    public MultiTypeAdapter classroomAdapter; 
	/**
	 * Final, so each onViewCreated clears and refills this same list instead of replacing it.
	 */
	public final ArrayList classrooms = new ArrayList<>();
		
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			String mParam1 = getArguments().getString("param1");
			String mParam2 = getArguments().getString("param2");
		}
		SharedPreferences.Editor editor = ((WhatsappMainActivity)getActivity()).userPrefs.edit();
		editor.putString("CURRENT_TAB", "ADMIN");
		editor.apply();
		// A request is sent only while the activity's teacherList is empty, so revisits with a
		// loaded list send nothing.
		if (((WhatsappMainActivity)getActivity()).teacherList.size() == 0)
            AppUtils.sendTeacherListRequest(getActivity(),null,"GONOWHERE",false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	View view = inflater.inflate(R.layout.fragment_f_classroom_list, container, false);
	return view;
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		// Clearing first keeps entries from doubling when the view is recreated while this
		// fragment instance survives.
		classrooms.clear();
		String classroomListJson = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_CLASSROOM_LIST","");
		// A missing pref yields an empty string, and input that is not a JSON array makes the
		// constructor throw. The catch only prints the trace, so the list then stays empty.
		try 
		{
		   JSONArray classroomArray= new JSONArray(classroomListJson);
		   // The loop runs while i is at most length-1, which is the same as i < length, and an
		   // empty array gives no passes. Each element needs id, name and cards. A missing one
		   // throws and ends the loop, so only the classrooms added before it are kept.
		   for (int i = 0; i <= classroomArray.length()-1; i++) 
		   {
				String id = classroomArray.getJSONObject(i).getString("id");
                String name = classroomArray.getJSONObject(i).getString("name");
				// classroomSubjects is keyed by name, so two classrooms with the same name keep only the
				// later cards array.
				ClassroomItem classroom = new ClassroomItem(id,name);
				((WhatsappMainActivity)getActivity()).classroomSubjects.put(classroomArray.getJSONObject(i).getString("name"), classroomArray.getJSONObject(i).getJSONArray("cards"));
                classrooms.add(classroom);
		   }
		} catch (JSONException e) { e.printStackTrace(); };

		// The adapter receives this list with the code 0.
		classroomAdapter = new MultiTypeAdapter(classrooms,getActivity(),0);
		// The recycler and the toolbar are looked up through the activity, not through this
		// fragment's view.
		classroomRecycler = getActivity().findViewById(R.id.clasroomRecyclerView);

		classroomRecycler.setHasFixedSize(true);
		classroomRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
		classroomRecycler.scrollToPosition(classrooms.size() - 1);
		classroomRecycler.setAdapter(classroomAdapter);
		classroomAdapter.notifyDataSetChanged();
		
		MaterialToolbar topAppBar = getActivity().findViewById(R.id.topAppBarClassroom);
        ((AppCompatActivity) getActivity()).setSupportActionBar(topAppBar);
        // One listener class serves both controls: 0 goes to the toolbar navigation and 1 to the
        // floating button.
        topAppBar.setNavigationOnClickListener(new ClassroomListClickListener(this,0));
		FloatingActionButton fab = view.findViewById(R.id.classroomlist_floatingactionbutton);
		fab.setOnClickListener(new ClassroomListClickListener(this,1));
	}	
}
