/*
 * Shows a student's profile, the day's prayer times and five per-prayer alarm switches, and keeps
 * each alarm's messaging-topic subscription and local alarms in step with its switch. onCreate
 * must run first because it sets the preference fields that onViewCreated reads. onViewCreated
 * binds every view, starts the online azan service and branches on the "global" key BHN_W. In
 * STUDENT mode it fills the fields, restores the switch states and, for each prayer, subscribes or
 * unsubscribes and schedules or cancels alarms through AzanUtils. In any other mode it shows the
 * submit button, disables and clears the switches and stores every alarm as off; clicks and
 * toggles go to listener objects that receive this fragment and an integer code.
 */
package in.soltetor.nfa.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.azan.ui.AlarmToggleListener;
import app.azan.ui.FAddStudentClickListener;
import app.azan.ui.StatusImageCallback;


import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;


import app.azan.util.AzanUtils;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.Calendar;

import callbacks.TimeSetListener;

import androidx.preference.PreferenceManager;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog.Version;

public class fAddStudent extends Fragment
{ 
 
	
	/**
	 * Bound in onViewCreated. The prayer-time, Jummah, israq, sunrise and sunset fields hold text
	 * produced by formatTime, while the profile fields hold raw preference strings.
	 */
	public TextInputEditText studentIdInput, studentNameInput, studentClassInput, studentEmailInput, studentPhoneInput, studentUserIdInput,
	jummahInput, israqInput, sunriseInput, sunsetInput, fajirPtInput, zoharPtInput, asarPtInput, mahribPtInput, ishaPtInput, jummaPtInput;
	public TextView masjidNameView;
	/**
	 * The hosting WhatsappMainActivity's userPrefs, assigned in onCreate, so it is null until
	 * onCreate has run.
	 */
	public SharedPreferences activityPreferences;
	/**
	 * Private "global" preferences file that supplies BHN_W, the BHN_STUDENT_CURRENT_* profile and
	 * time values, and the ALARM_* switch states.
	 */
	public SharedPreferences globalPreferences;
	public Button submitButton, learnHowToUseButton, shareButton, confirmButton;
	public LinearLayout inviteOthersLayout, learnHowToUseLayout;
	/**
	 * Each prayer has one circle, one progress bar and one switch; subscribeAlarmTopic and
	 * unsubscribeAlarmTopic hide the circle and show the progress bar of the prayer they are
	 * given.
	 */
	public ImageView fajirCircle, zoharCircle, asarCircle, mahribCircle, ishaCircle;
	public ProgressBar fajirProgress, zoharProgress, asarProgress, mahribProgress, ishaProgress;
	public Switch fajirSwitch, zoharSwitch, asarSwitch, mahribSwitch, ishaSwitch;
		
	
	
	/**
	 * Tag for the debug log written in showTimePicker.
	 */
	public final String logTag = "faddstudent"; 
	 /**
	  * Default shared preferences of the application context, set in onCreate.
	  */
	 public SharedPreferences appPreferences;

	/**
	 * Converts an "H:M" 24-hour string to a spaced 12-hour label, e.g. "13:05" gives " 1 : 05 PM"
	 * and "9:30" gives " 9 : 30 AM". Blank or unparseable input gives a single space.
	 */
	public static String formatTime(String timeToFormat) {
         
        final String space = " ";
        String result = space;
        
        try{
        	  final String am = "AM";
              final String pm = "PM";
              
              
              // Hours and minutes are parsed before result is reassigned, so a
              // NumberFormatException returns the initial single space.
              final String[] timeParts = timeToFormat.toString().split(":");
              int hours   = Integer.valueOf(timeParts[0].trim());
              int mins = Integer.valueOf(timeParts[1].trim());
              // Hour 12 counts as PM and stays 12; hour 0 counts as AM and stays 0, so "0:15"
              // becomes " 0 : 15 AM", not 12.
              String sign = hours >= 12 ? pm : am;
              hours = hours > 12 ? hours-12 : hours;
              // Minutes below ten are zero-padded, so "7:5" gives " 7 : 05 AM".
              if (mins < 10){
                  result = space + hours + " : " + "0" + mins + space + sign;
              }
              else{
                  result = space + hours + " : " + mins + space + sign; 
              }
              
              // Only an exact "0:00" input (or "00:00") yields this string, and it is shown as
              // blank.
              String midnight = " 0 : 00 AM";
              
              if (result.equals(midnight) || result.equals("")) {
                  return space;
              }
              else {
                  return result;
              }
              
              
        }
        catch (NumberFormatException e) {
            // Unparseable input falls back to a blank value
            return result;
 
        }
        
 	}
	 
	/**
	 * Android recreates fragments through their no-argument constructor, so this one must stay
	 * public and take no parameters.
	 */
	public fAddStudent() {
        // Required empty public constructor
    }

    /**
     * Runs before onViewCreated, so globalPreferences and activityPreferences are ready when the
     * views are filled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        

	    // getActivity() must return a WhatsappMainActivity or this cast throws. subscribeAlarmTopic
	    // reads BHN_USER_ID from this same userPrefs store, not from the "global" file.
	    activityPreferences = ((WhatsappMainActivity) getActivity()).userPrefs;
        // Every BHN_* and ALARM_* key this fragment reads or writes in onViewCreated goes through
        // this file.
        globalPreferences = getActivity().getSharedPreferences("global", Context.MODE_PRIVATE) ;
        this.appPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().getApplicationContext());

    }
    
    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       
        return inflater.inflate( R.layout.fragment_add_student, container, false);
       
    }
    
	 /**
	  * Adds nothing to the superclass; all view setup happens once, in onViewCreated.
	  */
	 @Override
	    public final void onResume() {
	        super.onResume();
	    }
	 
	   
	/**
	 * Binds views, starts the online azan service, fills fields from the "global" preferences and
	 * applies the mode chosen by BHN_W. Listeners are attached only after the initial switch
	 * states are set.
	 */
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState){

		studentIdInput=view.findViewById( R.id.add_student_id);
		
		studentNameInput=view.findViewById( R.id.add_student_name);
		
		studentClassInput=view.findViewById( R.id.add_student_class);
		
		
		studentEmailInput=view.findViewById( R.id.add_student_email);
		
		studentPhoneInput=view.findViewById( R.id.add_student_phone_number);
		
		studentUserIdInput=view.findViewById( R.id.add_student_user_id);
		masjidNameView=view.findViewById( R.id.add_masjid_name);
		
		inviteOthersLayout = view.findViewById( R.id.azanPageInviteOthers);
		learnHowToUseButton = view.findViewById(R.id.learn_how_to_use_button);
		learnHowToUseLayout = view.findViewById(R.id.learn_how_to_use_layout);
		fajirCircle = view.findViewById(R.id.fajir_bismillahcircle);
		fajirProgress = view.findViewById(R.id.fajir_bismillahcircle_progress);
		zoharCircle = view.findViewById(R.id.zohar_bismillahcircle);
		zoharProgress = view.findViewById(R.id.zohar_bismillahcircle_progress);
		asarCircle = view.findViewById(R.id.asar_bismillahcircle);
		asarProgress = view.findViewById(R.id.asar_bismillahcircle_progress);
		mahribCircle = view.findViewById(R.id.mahrib_bismillahcircle);
		mahribProgress = view.findViewById(R.id.mahrib_bismillahcircle_progress);
		ishaCircle = view.findViewById(R.id.isha_bismillahcircle);
		ishaProgress = view.findViewById(R.id.isha_bismillahcircle_progress);
		shareButton = view.findViewById(R.id.bismillahshareclickbutton);

		jummahInput=view.findViewById( R.id.Jummah);

		israqInput=view.findViewById( R.id.israq);

		sunriseInput=view.findViewById( R.id.sunrise);

		sunsetInput=view.findViewById( R.id.sunset);

		//only change to NS_FP
		fajirPtInput=view.findViewById( R.id.fajirpt);

		//only change to NS_ZP
		zoharPtInput=view.findViewById( R.id.zoharpt);

		//only change to NS_AP
		asarPtInput=view.findViewById( R.id.asarpt);

		//only change to NS_MP
		mahribPtInput=view.findViewById( R.id.mahribpt);

		//only change to NS_IP
		ishaPtInput=view.findViewById( R.id.ishapt);

		//only change to NS_JP
		jummaPtInput=view.findViewById( R.id.jummapt);
		
		// Switch order Fajir, Zohar, Asar, Mahrib, Isha maps to prayer numbers 1 to 5 for topics
		// and AzanUtils, but to codes 0 to 4 for AlarmToggleListener.
		fajirSwitch = view.findViewById(R.id.switch_fajir);
		zoharSwitch = view.findViewById(R.id.switch_zohar);
		asarSwitch = view.findViewById(R.id.switch_asar);
		mahribSwitch = view.findViewById(R.id.switch_mahrib); 
		ishaSwitch=view.findViewById(R.id.switch_isha); 
		
		// Called on every view creation, whichever mode BHN_W selects.
		AzanUtils.startOnlineAzanService(requireContext());
		
		submitButton=view.findViewById( R.id.add_student_button);
		
		// A missing name gives an empty label.
		masjidNameView.setText(globalPreferences.getString("BHN_MASJID_NAME", "").toUpperCase());
		
		if(globalPreferences.getString("BHN_STUDENT_CURRENT_ID","") != "")
		{
			studentIdInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_ID",""));
		}
		
		// Each ALARM_* key defaults to true, so on a first run in STUDENT mode all five switches
		// start on and the block below subscribes all five.
		if(globalPreferences.getString("BHN_W", "").equals("STUDENT"))
		{
			
			fajirSwitch.setChecked(globalPreferences.getBoolean("ALARM_FAJIR", true));
			zoharSwitch.setChecked(globalPreferences.getBoolean("ALARM_ZOHAR", true));
			asarSwitch.setChecked(globalPreferences.getBoolean("ALARM_ASAR", true));
			mahribSwitch.setChecked(globalPreferences.getBoolean("ALARM_MAHRIB", true));
			ishaSwitch.setChecked(globalPreferences.getBoolean("ALARM_ISHA", true));
		}
		
		// Click codes 2 to 9 and 0 select what FAddStudentClickListener does for each view; code 1
		// is given to the confirm button at the end of this method.
		inviteOthersLayout.setOnClickListener(new FAddStudentClickListener(this, 2));
		shareButton.setOnClickListener(new FAddStudentClickListener(this, 3));
		studentUserIdInput.setOnClickListener(new FAddStudentClickListener(this, 4));
		studentNameInput.setOnClickListener(new FAddStudentClickListener(this, 5));
		studentEmailInput.setOnClickListener(new FAddStudentClickListener(this, 6));
		studentPhoneInput.setOnClickListener(new FAddStudentClickListener(this, 7));
		studentClassInput.setOnClickListener(new FAddStudentClickListener(this, 8));
		
		learnHowToUseLayout.setOnClickListener(new FAddStudentClickListener(this, 9));
		learnHowToUseButton.setOnClickListener(new FAddStudentClickListener(this, 0));
		
		// In STUDENT mode the profile fields are read-only displays: the submit button is hidden
		// and the inputs stop taking clicks.
		if(globalPreferences.getString("BHN_W", "").equals("STUDENT"))
		{
			submitButton.setVisibility(View.GONE);
			
			learnHowToUseLayout.setVisibility(View.VISIBLE);
			
			studentNameInput.setClickable(false);
			
			studentClassInput.setClickable(false);
			
			studentEmailInput.setClickable(false);
			
			studentPhoneInput.setClickable(false);
			
			studentUserIdInput.setClickable(false);

			if(globalPreferences.getString("BHN_STUDENT_CURRENT_USERID","") != "")
			{
				studentUserIdInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_USERID",""));
			}
			
			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NAME","") != "")
			{
				studentNameInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_NAME",""));
			}
			
			if(globalPreferences.getString("BHN_STUDENT_CURRENT_EMAIL","") != "")
			{
				studentEmailInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_EMAIL",""));
			}
			
			if(globalPreferences.getString("BHN_STUDENT_CURRENT_PHONE","") != "")
			{
				studentPhoneInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_PHONE",""));
			}
			
			if(globalPreferences.getString("BHN_STUDENT_CURRENT_CLASS","") != "")
			{
				studentClassInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_CLASS",""));
			}
			
			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_FP","") != "")
			{
				// The fallback " " passed here makes formatTime return a single space, since an
				// empty hour fails to parse.
				fajirPtInput.setText(formatTime(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_FP"," ")));
			}

			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_ZP","") != "")
			{
				zoharPtInput.setText(formatTime(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_ZP"," ")));
			}

			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_AP","") != "")
			{
				asarPtInput.setText(formatTime(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_AP"," ")));
			}

			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_MP","") != "")
			{
				mahribPtInput.setText(formatTime(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_MP"," ")));
			}

			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_IP","") != "")
			{
				ishaPtInput.setText(formatTime(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_IP"," ")));
			}

			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_JA","") != "")
			{
				jummahInput.setText(formatTime(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_JA"," ")));
			}

			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_JP","") != "")
			{
				jummaPtInput.setText(formatTime(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_JP"," ")));
			}

			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_IS","") != "")
			{
				israqInput.setText(formatTime(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_IS"," ")));
			}

			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_SR","") != "")
			{
				sunriseInput.setText(formatTime(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_SR"," ")));
			}

			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_SS","") != "")
			{
				sunsetInput.setText(formatTime(globalPreferences.getString("BHN_STUDENT_CURRENT_NS_SS"," ")));
			}
			
		
			// One editor serves all five switches; apply after each put writes that switch's true
			// state asynchronously.
			SharedPreferences.Editor editor = globalPreferences.edit();
			
			// For a checked switch: persist it, subscribe to its topic, schedule the Minus3 alarm,
			// and then either schedule the Plus3 alarm or cancel the azan alarm depending on the
			// offline azan setting. The same steps repeat below for prayers 2 to 5.
			if(fajirSwitch.isChecked()) {
				editor.putBoolean("ALARM_FAJIR", true);
				editor.apply();
				subscribeAlarmTopic(1, fajirCircle, fajirProgress);
				AzanUtils.scheduleAlarmMinus3(1, globalPreferences, getActivity().getApplicationContext());
				// The offline azan check reads the same ALARM_ key that was just written as true,
				// using globalPreferences.
				if(AzanUtils.isOfflineAzanEnabled(globalPreferences, "ALARM_FAJIR")) {
					AzanUtils.scheduleAlarmPlus3(1, globalPreferences, getActivity().getApplicationContext());
				} else {
					AzanUtils.cancelAzanAlarm(getActivity().getApplicationContext(), 1);
				}
			}
			else {
				// An unchecked switch unsubscribes and cancels only the reminder alarm, with no
				// ALARM_ preference written.
				unsubscribeAlarmTopic(1, fajirCircle, fajirProgress);
				AzanUtils.cancelReminderAlarm(getActivity().getApplicationContext(), 1);
			}
			
			if(zoharSwitch.isChecked()) {
				editor.putBoolean("ALARM_ZOHAR", true);
				editor.apply();
				subscribeAlarmTopic(2, zoharCircle, zoharProgress);
				AzanUtils.scheduleAlarmMinus3(2, globalPreferences, getActivity().getApplicationContext());
				if(AzanUtils.isOfflineAzanEnabled(globalPreferences, "ALARM_ZOHAR")) {
					AzanUtils.scheduleAlarmPlus3(2, globalPreferences, getActivity().getApplicationContext());
				} else {
					AzanUtils.cancelAzanAlarm(getActivity().getApplicationContext(), 2);
				}
			}
			else {
				unsubscribeAlarmTopic(2, zoharCircle, zoharProgress);
				AzanUtils.cancelReminderAlarm(getActivity().getApplicationContext(), 2);
			}
			
			if(asarSwitch.isChecked()) {
				editor.putBoolean("ALARM_ASAR", true);
				editor.apply();
				subscribeAlarmTopic(3, asarCircle, asarProgress);
				AzanUtils.scheduleAlarmMinus3(3, globalPreferences, getActivity().getApplicationContext());
				if(AzanUtils.isOfflineAzanEnabled(globalPreferences, "ALARM_ASAR")) {
					AzanUtils.scheduleAlarmPlus3(3, globalPreferences, getActivity().getApplicationContext());
				} else {
					AzanUtils.cancelAzanAlarm(getActivity().getApplicationContext(), 3);
				}
			}
			else {
				unsubscribeAlarmTopic(3, asarCircle, asarProgress);
				AzanUtils.cancelReminderAlarm(getActivity().getApplicationContext(), 3);
			}
			
			if(mahribSwitch.isChecked()) {
				editor.putBoolean("ALARM_MAHRIB", true);
				editor.apply();
				subscribeAlarmTopic(4, mahribCircle, mahribProgress);
				AzanUtils.scheduleAlarmMinus3(4, globalPreferences, getActivity().getApplicationContext());
				if(AzanUtils.isOfflineAzanEnabled(globalPreferences, "ALARM_MAHRIB")) {
					AzanUtils.scheduleAlarmPlus3(4, globalPreferences, getActivity().getApplicationContext());
				} else {
					AzanUtils.cancelAzanAlarm(getActivity().getApplicationContext(), 4);
				}
			}
			else {
				unsubscribeAlarmTopic(4, mahribCircle, mahribProgress);
				AzanUtils.cancelReminderAlarm(getActivity().getApplicationContext(), 4);
			}
			
			if(ishaSwitch.isChecked()) {
				editor.putBoolean("ALARM_ISHA", true);
				editor.apply();
				subscribeAlarmTopic(5, ishaCircle, ishaProgress);
				AzanUtils.scheduleAlarmMinus3(5, globalPreferences, getActivity().getApplicationContext());
				if(AzanUtils.isOfflineAzanEnabled(globalPreferences, "ALARM_ISHA")) {
					AzanUtils.scheduleAlarmPlus3(5, globalPreferences, getActivity().getApplicationContext());
				} else {
					AzanUtils.cancelAzanAlarm(getActivity().getApplicationContext(), 5);
				}
			}
			else {
				unsubscribeAlarmTopic(5, ishaCircle, ishaProgress);
				AzanUtils.cancelReminderAlarm(getActivity().getApplicationContext(), 5);
			}
			
		}
		else
		{
			// In the non-student mode the profile fields are still filled, but the alarms are
			// turned fully off.
			if(globalPreferences.getString("BHN_STUDENT_CURRENT_USERID","") != "")
			{
				studentUserIdInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_USERID",""));
			}
			
			if(globalPreferences.getString("BHN_STUDENT_CURRENT_NAME","") != "")
			{
				studentNameInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_NAME",""));
			}
			
			if(globalPreferences.getString("BHN_STUDENT_CURRENT_EMAIL","") != "")
			{
				studentEmailInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_EMAIL",""));
			}
			
			if(globalPreferences.getString("BHN_STUDENT_CURRENT_PHONE","") != "")
			{
				studentPhoneInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_PHONE",""));
			}
			
			if(globalPreferences.getString("BHN_STUDENT_CURRENT_CLASS","") != "")
			{
				studentClassInput.setText(globalPreferences.getString("BHN_STUDENT_CURRENT_CLASS",""));
			}

			submitButton.setVisibility(View.VISIBLE);
			
			learnHowToUseLayout.setVisibility(View.VISIBLE);
			
			// No subscription runs in this mode, so the progress bars stay hidden.
			fajirProgress.setVisibility(View.GONE);
			zoharProgress.setVisibility(View.GONE);
			asarProgress.setVisibility(View.GONE);
			mahribProgress.setVisibility(View.GONE);
			ishaProgress.setVisibility(View.GONE);
			
			fajirSwitch.setEnabled(false);
			zoharSwitch.setEnabled(false);
			asarSwitch.setEnabled(false);
			mahribSwitch.setEnabled(false);
			ishaSwitch.setEnabled(false);
			
			// The switches are cleared before their listeners exist, so these calls trigger no
			// AlarmToggleListener.
			fajirSwitch.setChecked(false);
			zoharSwitch.setChecked(false);
			asarSwitch.setChecked(false);
			mahribSwitch.setChecked(false);
			ishaSwitch.setChecked(false);
			
			// Stores all five alarms as off, so a later switch to STUDENT mode starts with every
			// switch unchecked instead of the default true.
			SharedPreferences.Editor editor = globalPreferences.edit();
			editor.putBoolean("ALARM_FAJIR", false);
			editor.apply();
			editor.putBoolean("ALARM_ZOHAR", false);
			editor.apply();
			editor.putBoolean("ALARM_ASAR", false);
			editor.apply();
			editor.putBoolean("ALARM_MAHRIB", false);
			editor.apply();
			editor.putBoolean("ALARM_ISHA", false);
			editor.apply();
		}
			
			

			// Attached after all programmatic setChecked calls above, so only user toggles reach
			// AlarmToggleListener. Codes here are 0 to 4, one lower than the prayer numbers used
			// for topics.
			fajirSwitch.setOnCheckedChangeListener(new AlarmToggleListener(this, 0));
			zoharSwitch.setOnCheckedChangeListener(new AlarmToggleListener(this, 1));
			asarSwitch.setOnCheckedChangeListener(new AlarmToggleListener(this, 2));
			mahribSwitch.setOnCheckedChangeListener(new AlarmToggleListener(this, 3));
			ishaSwitch.setOnCheckedChangeListener(new AlarmToggleListener(this, 4));

		// Runs in both modes, although in STUDENT mode the button is hidden.
		submitButton.setText(R.string.modify_student_new_786);
		
		// Same view id as submitButton, so both fields refer to one button, and click code 1 is
		// attached to the button that STUDENT mode hides.
		confirmButton = view.findViewById( R.id.add_student_button);
		
		confirmButton.setOnClickListener(new FAddStudentClickListener(this, 1));

	}
	
	/**
	 * Subscribes the device to the messaging topic for the given prayer (1 to 5). While the task
	 * runs, the image is hidden and the progress bar shown. Both views go to the callback that runs
	 * when the task completes.
	 */
	public final void subscribeAlarmTopic(int prayer, ImageView statusImage, ProgressBar statusProgress){
	    // The host must be a WhatsappMainActivity or this cast throws.
	    final WhatsappMainActivity activity = (WhatsappMainActivity) getActivity();
	    String userId = activity.userPrefs.getString("BHN_USER_ID", "");
	    
	    statusImage.setVisibility(View.GONE);
	    statusProgress.setVisibility(View.VISIBLE);
	    statusImage.setImageDrawable(getActivity().getResources().getDrawable( R.drawable.circular_progress_bar_white));

	    // Drops the last two characters of the user id, so BHN_USER_ID must be at least two
	    // characters long or substring throws; for example "abc123" gives "abc1".
	    String userIdPrefix = userId.substring(0, userId.length() - 2);

	    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
	    // With user id "abc123" and prayer 1 the topic is "bismillahhirrahmannirraheem-abc1-1", so
	    // every id that differs only in its last two characters shares the same topics.
	    String topic = "bismillahhirrahmannirraheem-" + userIdPrefix + "-" + prayer;
	    // Subscribes to the topic once the messaging topics subscriber is ready
	    messaging.subscribeToTopic(topic).addOnCompleteListener(new StatusImageCallback(0, statusImage, statusProgress, this));
	}
	
	/**
	 * Mirror of subscribeAlarmTopic with the same topic format. It differs only in calling
	 * unsubscribeFromTopic and in giving StatusImageCallback mode 1 instead of 0.
	 */
	public final void unsubscribeAlarmTopic(int prayer, ImageView statusImage, ProgressBar statusProgress){
	    // Same cast and the same two-character precondition on BHN_USER_ID as in
	    // subscribeAlarmTopic, so subscribe and unsubscribe always target the same topic for a
	    // given prayer.
	    final WhatsappMainActivity activity = (WhatsappMainActivity) getActivity();
	    String userId = activity.userPrefs.getString("BHN_USER_ID", "");
	    
	    statusImage.setVisibility(View.GONE);
	    statusProgress.setVisibility(View.VISIBLE);
	    statusImage.setImageDrawable(getActivity().getResources().getDrawable( R.drawable.circular_progress_bar_white));

	    String userIdPrefix = userId.substring(0, userId.length() - 2);

	    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
	    String topic = "bismillahhirrahmannirraheem-" + userIdPrefix + "-" + prayer;
	    // Unsubscribes from the topic once the messaging topics subscriber is ready
	    messaging.unsubscribeFromTopic(topic).addOnCompleteListener(new StatusImageCallback(1, statusImage, statusProgress, this));
	}
	
	
    /**
     * Opens a time picker for timeInput, starting at the current time unless the field already
     * holds text. Selections go to a TimeSetListener built with code 7.
     */
    public static void showTimePicker(final fAddStudent fragment, final TextInputEditText timeInput) {
	    Calendar now = Calendar.getInstance();

	    // Receives the fragment and the target field so the chosen time can be written back to
	    // that field.
	    TimeSetListener timeSetCallback = new TimeSetListener(fragment, timeInput, 7);

	    // HOUR_OF_DAY runs from 0 to 23.
	    int hour = now.get(Calendar.HOUR_OF_DAY);
	    int minute = now.get(Calendar.MINUTE);

	    // Dialog defaults, starting at the current time
	    final TimePickerDialog timePicker = new TimePickerDialog();
	    // Seconds start at 0 and the final true selects 24-hour mode, matching the H:M values that
	    // formatTime converts.
	    timePicker.initialize(timeSetCallback, hour, minute, 0, true);
	    // Devices below Android M (API 23) get the first dialog style; M and later get the second.
	    timePicker.setVersion(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? Version.VERSION_1 : Version.VERSION_2);
	    
	    timePicker.setThemeDark(false);
	    int colorPrimary = fragment.getResources().getColor( R.color.colorPrimary);
		// Copies the RGB channels of colorPrimary and forces full opacity, so a translucent theme
		// color still gives a solid accent.
		timePicker.setAccentColor(Color.argb(255, Color.red(colorPrimary), Color.green(colorPrimary), Color.blue(colorPrimary)));
	    
	    String currentText = timeInput.getText().toString();
	    
	    // Splits on ":" so that non-empty text such as "14:30" gives hour 14 and minute 30 below.
	    String[] time = currentText.split(":");
	    
	    String logMessage = "dialogTimePickerLight: SEPARATE LENGTH IS " + time.length + timeInput.getText().toString() + "|";
	    
	    Log.d(fragment.logTag, logMessage);
	    // Non-empty text must be two integers around a colon with optional spaces; any other
	    // content makes parseInt throw before the dialog is shown.
	    if (!(timeInput.getText().toString() == null || timeInput.getText().toString().equals(""))) {
	    	

	    	int fieldHour = Integer.parseInt(time[0].trim());
			int fieldMinute = Integer.parseInt(time[1].trim());
			Timepoint initialTime = new Timepoint(fieldHour, fieldMinute, 0);
			timePicker.setInitialSelection(initialTime);
	    
	    }

        // Shown through the activity's support fragment manager under a fixed tag.
        timePicker.show(fragment.requireActivity().getSupportFragmentManager(), "Timepickerdialog");
        
	}
	    
}
