/*
 * Keeps the host activity's questionList on screen while an exam is being built and records where
 * the user came from in user prefs. onCreate writes EXAM as BHN_PHOTO_ORIGIN once per fragment
 * instance. Every onResume writes BHNTEACHEREXAMCREATION as BHN_EXAM_CALLING_SCREEN and scrolls to
 * the last question. onViewCreated sets the activity's currentTab, binds the list to a
 * MultiTypeAdapter and gives the floating button a ClickHandler with code 11.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.EntryData;
import app.adapter.MultiTypeAdapter;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.listeners.ClickHandler;

/**
 * Lists the questions of the exam being prepared, taken from the activity's questionList.
 */
public class fExamQuestionList extends Fragment
{
    public RecyclerView questionRecycler;
    public MultiTypeAdapter questionAdapter;
	/**
	 * onViewCreated replaces this with the activity's questionList.
	 */
	public List questions = new ArrayList<>();
		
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
		// Written only when the fragment is created, not on each return to this screen.
		editor.putString("BHN_PHOTO_ORIGIN","EXAM");
		editor.apply();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	View view = inflater.inflate(R.layout.fragment_f_examquestion_list, container, false);
	return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		SharedPreferences.Editor editor = ((WhatsappMainActivity)getActivity()).userPrefs.edit();
		// Written on every resume, so the value is set again after coming back from another
		// screen.
		editor.putString("BHN_EXAM_CALLING_SCREEN","BHNTEACHEREXAMCREATION");
		editor.apply();
		// The check skips the scroll when onViewCreated has not yet found the recycler.
		if (questionRecycler != null)
		{
			questionRecycler.scrollToPosition(questions.size() - 1);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		((WhatsappMainActivity)getActivity()).currentTab = "EXAMQUESTIONPREPLIST";
		ListIterator<EntryData> iterator = ((WhatsappMainActivity)getActivity()).questionList.listIterator();
		while(iterator.hasNext())
		{
		   EntryData entry = iterator.next();
		}
		// The activity's questionList is shared, not copied, so questions added elsewhere appear here
		// on refresh.
		questions = ((WhatsappMainActivity)getActivity()).questionList;
		// The cast requires questionList to be an ArrayList at runtime, and the adapter gets the
		// code 4.
		questionAdapter = new MultiTypeAdapter((ArrayList)questions,getActivity(),4);
		questionRecycler = getActivity().findViewById(R.id.examquestionRecyclerView);

		questionRecycler.setHasFixedSize(true);
		questionRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
		questionRecycler.scrollToPosition(questions.size() - 1);
		questionRecycler.setAdapter(questionAdapter);
		questionAdapter.notifyDataSetChanged();
			
		FloatingActionButton fab = view.findViewById(R.id.examquestionlist_floatingactionbutton);
		// ClickHandler receives the code 11 and this fragment, and the add-teacher screen uses the
		// same class with code 10.
		fab.setOnClickListener(new ClickHandler(11,this));
	}	
}
