/*
 * Shows the host activity's answeredStudentList and offers start and stop buttons. onViewCreated
 * binds that list to a MultiTypeAdapter and gives both buttons to ExamStatusClickListener.
 * onResume, which the lifecycle runs after onViewCreated, sends a request through AppUtils built
 * from classroom, subject, exam and release values in user prefs. Every access casts getActivity()
 * to WhatsappMainActivity.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.ArrayList;
import java.util.List;

import app.azan.ui.ExamStatusClickListener;

import util.AppUtils;

public class fExamAnsweredStudentList extends Fragment
{
	public RecyclerView studentRecycler;
	public MultiTypeAdapter studentAdapter;
	public Button startExamButton;
	public Button stopExamButton;
	/**
	 * onViewCreated replaces this with the activity's answeredStudentList before any adapter uses
	 * it.
	 */
	public List students = new ArrayList<>();
		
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
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	View view = inflater.inflate(R.layout.fragment_f_examansweredstudent_list, container, false);
	return view;
	}

	@Override
	public void onResume()
	{
	super.onResume();
		
		// On every resume, the classroom, subject, exam id and exam release id are read from prefs
		// and passed to AppUtils.sendAnsweredStudentsRequest. Missing keys are sent as empty strings.
		String classroom = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_CLASSROOM","");
        String subject = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_SUBJECT","");
		String examreleaseid = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_EXAMRELEASE_ID","");
		String examid = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_EXAM_ID","");
		// The request goes out on every resume, including the first, by which point the adapter
		// already exists. DONTGOANYWHERE is passed as its second argument.
		AppUtils.sendAnsweredStudentsRequest(getActivity(),"DONTGOANYWHERE",classroom,subject,examid,examreleaseid);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		startExamButton = view.findViewById(R.id.startExam);
	    stopExamButton  = view.findViewById(R.id.stopExam);
		// The adapter gets the activity's answeredStudentList itself rather than a copy, so changes to
		// that list appear after notifyDataSetChanged.
		students = ((WhatsappMainActivity)getActivity()).answeredStudentList;
			
		// The cast requires answeredStudentList to be an ArrayList at runtime, and the adapter
		// gets the code 3.
		studentAdapter = new MultiTypeAdapter((ArrayList)students,getActivity(),3);
		studentRecycler = getActivity().findViewById(R.id.examansweredstudentRecyclerView);

		studentRecycler.setHasFixedSize(true);
		studentRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
		studentRecycler.scrollToPosition(students.size() - 1);
		studentRecycler.setAdapter(studentAdapter);
		studentAdapter.notifyDataSetChanged();
		
		// The same listener class handles both buttons, with 0 for the start button and 1 for the
		// stop button.
		startExamButton.setOnClickListener(new ExamStatusClickListener(this,0));
		stopExamButton.setOnClickListener(new ExamStatusClickListener(this,1));
	}	
}
