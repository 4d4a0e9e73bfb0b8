/*
 * Shows a teacher form whose inputs are filled from teacher details handed over through the host
 * activity's user prefs. onCreate takes the prefs object from the activity. onViewCreated then
 * finds each input, copies the stored values into them and picks the button label from the stored
 * mode. After that it blanks all seven handed-over keys and gives the button a ClickHandler
 * created with code 10 and this fragment.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import app.listeners.ClickHandler;

public class fAddTeacher extends Fragment
{
	/**
	 * Assigned in onCreate and read in onViewCreated, so it depends on the lifecycle running
	 * onCreate first.
	 */
	public SharedPreferences prefs;
	public TextInputEditText idInput;
	public TextInputEditText nameInput;
	public TextInputEditText emailInput;
	public TextInputEditText phoneInput;
	public TextInputEditText userIdInput;
	public TextInputEditText passwordInput;
	public Button addButton;
	public CountryCodePicker countryCodePicker;
	public TextView titleText;
	public TextInputEditText positionInput;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			String mParam1 = getArguments().getString("param1");
			String mParam2 = getArguments().getString("param2");
		}
		// The cast throws ClassCastException if any activity other than WhatsappMainActivity hosts
		// this fragment.
		prefs = ((WhatsappMainActivity)getActivity()).userPrefs;
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	View view = inflater.inflate(R.layout.fragment_add_teacher, container, false);
	return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		idInput = view.findViewById(R.id.add_teacher_id);
	    nameInput = view.findViewById(R.id.add_teacher_name);
		emailInput = view.findViewById(R.id.add_teacher_email);
		phoneInput = view.findViewById(R.id.add_teacher_phone_number);
		userIdInput = view.findViewById(R.id.add_teacher_userid);
	    passwordInput = view.findViewById(R.id.add_teacher_pwd);
		addButton = view.findViewById(R.id.add_teacher_button);
		countryCodePicker = view.findViewById(R.id.countryCode_picker);
		titleText = view.findViewById(R.id.add_teacher_title);
		// The position input and the country code picker are found here but get no prefilled value
		// from prefs.
		positionInput = view.findViewById(R.id.add_teacher_position);
		
		// Each input reads its own pref key with an empty default, so a missing key yields an
		// empty string rather than null.
		if (prefs.getString("BHN_TEACHER_CURRENT_NAME","") != "")
		   nameInput.setText(prefs.getString("BHN_TEACHER_CURRENT_NAME",""));
		if (prefs.getString("BHN_TEACHER_CURRENT_ID","") != "")
		   idInput.setText(prefs.getString("BHN_TEACHER_CURRENT_ID",""));
		if (prefs.getString("BHN_TEACHER_CURRENT_EMAIL","") != "")
		   emailInput.setText(prefs.getString("BHN_TEACHER_CURRENT_EMAIL",""));
		if (prefs.getString("BHN_TEACHER_CURRENT_PHONE","") != "")
		   phoneInput.setText(prefs.getString("BHN_TEACHER_CURRENT_PHONE",""));
		if (prefs.getString("BHN_TEACHER_CURRENT_USERID","") != "")
		   userIdInput.setText(prefs.getString("BHN_TEACHER_CURRENT_USERID",""));
		if (prefs.getString("BHN_TEACHER_CURRENT_PWD","") != "")
		   passwordInput.setText(prefs.getString("BHN_TEACHER_CURRENT_PWD",""));
		// The mode is read before the keys are blanked below. A stored value of exactly MODIFY
		// labels the button OK, and any other value, including a missing key, uses the
		// add_teacher_786 string resource.
		if ("MODIFY".equals(prefs.getString("BHN_TEACHER_CURRENT_MODE","")))
		{
		   addButton.setText("OK");
		} 
		else 
		{
		   addButton.setText(R.string.add_teacher_786);
		}
		
		// Clear the handed-over teacher details once they are shown
		SharedPreferences.Editor editor = prefs.edit();
		// Blanking runs after every read above, so a later visit starts with empty inputs and the
		// add label unless some caller stores new details first.
		editor.putString("BHN_TEACHER_CURRENT_NAME","");
        editor.apply();
		editor.putString("BHN_TEACHER_CURRENT_ID","");
        editor.apply();
		editor.putString("BHN_TEACHER_CURRENT_EMAIL","");
        editor.putString("BHN_TEACHER_CURRENT_PHONE","");
        editor.apply();
		editor.putString("BHN_TEACHER_CURRENT_USERID","");
        editor.putString("BHN_TEACHER_CURRENT_PWD","");
        editor.apply();
		editor.putString("BHN_TEACHER_CURRENT_MODE","");		
        editor.apply();
		
		// This looks up the same id as addButton, so both fields hold one Button, and its click
		// listener is set only after the label is chosen.
		addClickButton = view.findViewById(R.id.add_teacher_button);
        addClickButton.setOnClickListener(new ClickHandler(10,this));
	}

	/**
	 * Null until onViewCreated runs, then the same Button object as addButton.
	 */
	public Button addClickButton;
	
}
