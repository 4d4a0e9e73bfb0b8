/*
 * Keeps the host activity's examList on screen and either redraws it or asks the server for it.
 * onViewCreated binds examList to a MultiTypeAdapter, sets the exam toolbar as the support action
 * bar and wires the toolbar and floating button to ExamListClickListener. onResume runs after that
 * and reads the adapter back from examAdapter. When examListStale is false, onResume re-points the
 * adapter at examList. Otherwise it builds a JSON body with the encrypted user id and queues a
 * JsonPostRequest whose LicenseRequestHandler receives that same adapter.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.azan.util.AzanUtils;
import app.azan.util.ErrorResponseListener;
import app.azan.util.JsonPostRequest;

import app.license.LicenseRequestHandler;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import androidx.appcompat.app.AppCompatActivity;

import androidx.navigation.Navigation;

import data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.RequestQueue;

import app.azan.ui.ExamListClickListener;

/**
 * Lists exams from the activity's examList. On resume it either rebinds that list or, when
 * examListStale is set, shows the busy indicator and posts a request.
 */
public class fExamList extends Fragment
{
    public RecyclerView examRecycler;
    public MultiTypeAdapter examAdapter;
	/**
	 * onViewCreated replaces this with the activity's examList before the adapter is built.
	 */
	public ArrayList exams = new ArrayList<>();
		
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			String mParam1 = getArguments().getString("param1");
			String mParam2 = getArguments().getString("param2");
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	View view = inflater.inflate(R.layout.fragment_f_exam_list, container, false);
	return view;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		FragmentActivity activity = getActivity();
		// examAdapter is assigned in onViewCreated, which runs before onResume, so both branches
		// get a non-null adapter.
		MultiTypeAdapter adapter = examAdapter;
		WhatsappMainActivity mainActivity = (WhatsappMainActivity)(activity);
		if (!mainActivity.examListStale)
		{
			try
			{	
				if ("ADDLESSON".equals("DONTGOANYWHERE"))
				   Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_fHomepagewithtabs_to_fExamList, null);
				else
				if ("DONTGOANYWHERE".equals("DONTGOANYWHERE"))
				{
				  // Re-pointing at examList and redrawing makes changes to the activity's list
				  // made while this screen was away appear here.
				  adapter.setItems(((WhatsappMainActivity)activity).examList);
				  adapter.notifyDataSetChanged();
				}
			} catch (IllegalArgumentException e) { }
		} 
		else 
		{
		   SharedPreferences userPrefs = mainActivity.userPrefs;
           // The busy indicator shows before the request is queued.
           mainActivity.showProgress();
		   RequestQueue queue = DataStore.getRequestQueue(activity);
		   // If encryption throws, a toast is shown but the request below is still queued, with a
		   // body that lacks field a.
		   JSONObject jsonBody = new JSONObject();
		   try 
		   {
			 // The user id comes from prefs and is empty when the key is missing. Both strings go
			 // to AzanUtils.encryptAes, and the result is sent under field "a".
			 String key = "ENCRYPTION_KEY_PLACEHOLDER";
			 String userId = userPrefs.getString("BHN_USER_ID","");
			 jsonBody.put("a", AzanUtils.encryptAes(key,userId));
           } 
		   catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException |
			      InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException |
			      IllegalBlockSizeException e) 
		   {
			 e.printStackTrace();
             AzanUtils.showErrorToast(activity,activity.getString(R.string.vl_error_creating_input_10_786));
		   }
		   jsonBody.toString();
		   // Responses go to a LicenseRequestHandler given this activity, false, DONTGOANYWHERE,
		   // the adapter and 9. Errors go to an ErrorResponseListener given false, the activity
		   // and 2, and 27 is passed as the request's last argument.
		   JsonPostRequest jsonObjectRequest = new JsonPostRequest("https://server.example/bhnel?",jsonBody,
                                                                   new LicenseRequestHandler(
                                                                   activity, false, "DONTGOANYWHERE", adapter,9),
                                                                   new ErrorResponseListener(false, activity, 2), 27);
		   // Volley sends the request on its own threads, so onResume returns without waiting
		   // while the busy indicator is still shown.
		   queue.add(jsonObjectRequest);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		// exams refers to the activity's examList itself, so updates from onResume change the
		// same list this adapter shows.
		exams = ((WhatsappMainActivity)getActivity()).examList;
		// The adapter receives the shared exam list with the code 2.
		examAdapter = new MultiTypeAdapter(exams,getActivity(),2);
		examRecycler = getActivity().findViewById(R.id.examRecyclerView);

		examRecycler.setHasFixedSize(true);
		examRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
		examRecycler.scrollToPosition(exams.size() - 1);
		examRecycler.setAdapter(examAdapter);
		examAdapter.notifyDataSetChanged();
		
		MaterialToolbar topAppBar = getActivity().findViewById(R.id.topAppBarExam);
        ((AppCompatActivity) getActivity()).setSupportActionBar(topAppBar);
        // The shared listener class is told apart by its second argument: 0 for the toolbar
        // navigation and 1 for the floating button.
        topAppBar.setNavigationOnClickListener(new ExamListClickListener(this,0));
		FloatingActionButton fab = getActivity().findViewById(R.id.examlist_floatingactionbutton);
		fab.setOnClickListener(new ExamListClickListener(this,1));
	}	
}
