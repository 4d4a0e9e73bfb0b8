/*
 * Acts as the home screen for a signed-in user. On creation it checks for a stored user id and, if
 * there is one, does four things: it picks a starting tab from the stored role, sends
 * role-specific requests through AppUtils, records navigation state, and copies six login values
 * from the default preferences into a private file named global. On each resume it records this
 * activity again and turns launch-intent extras into preference flags for forwarding to settings
 * and for opening a chat. The collection fields start empty, and onCreate swaps the three maps for
 * fresh ones.
 */
package in.soltetor.nfa.s3transferutility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.listeners.BaseActivity;

import in.soltetor.nfa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.AppUtils;

import androidx.preference.PreferenceManager;

import player.ProgressHelper;

public class WhatsappMainActivity extends BaseActivity 
{
    // Log tag
    public final String logTag;
	
	public final ArrayList items = new ArrayList<>();
	
    public SharedPreferences userPrefs;
    public SharedPreferences globalPrefs;

    public final ArrayList teacherList;
    public final ArrayList studentList;
    public ArrayList answeredStudentList;
    public final ArrayList examList;
    public ArrayList questionList;
    public ArrayList answerList;
    public final ArrayList messageList;
    public List voiceEssayList;
    public HashMap classroomSubjects;
    public HashMap teacherNamesById;
    public HashMap teacherIdsByName;
    
    public ProgressHelper progressIndicator;
    
    public String imageUrl;
    public String currentTab;

    public boolean teacherListStale = true;
    public boolean examListStale = true;
    public boolean flagThree = true;

    // the lists other screens fill, and request flags
    public final ArrayList contactList = new ArrayList<>(), lessons = new ArrayList<>(), teachers = new ArrayList<>(), classrooms = new ArrayList<>();
    public boolean requestPending, requestInProgress;

    /**
     * Builds every collection before any lifecycle call, so none of these fields is null even if
     * read before onCreate.
     */
    public WhatsappMainActivity()
    {
        logTag = "WhatsappMainActivity";
        teacherList = new ArrayList<>();
        studentList = new ArrayList<>();
        answeredStudentList = new ArrayList<>();
        examList = new ArrayList<>();
        questionList = new ArrayList<>();
        answerList = new ArrayList<>();
        messageList = new ArrayList<>();
        voiceEssayList = new ArrayList<>();
        classroomSubjects = new HashMap<>();
        teacherNamesById = new HashMap<>();
        teacherIdsByName = new HashMap<>();
    }
    
    /**
     * Layout inflation started by setContentView in onCreate can reach this method before onCreate
     * assigns userPrefs, so the default preferences are loaded here on first use.
     */
    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) 
    {
        Log.d(logTag,"getsubjectdata: BHNBEAS BEFORE CALLING ONCREATEVIEW");
		if(userPrefs == null){
			userPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		}
        return super.onCreateView(name,context,attrs);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsappmainactivity);

        //initialize the maps
        classroomSubjects = new HashMap();
        // The maps made in the constructor are replaced by new empty ones, so anything put into
        // them before onCreate is dropped.
        teacherNamesById = new HashMap();
        teacherIdsByName = new HashMap();

        Log.d(logTag,"getsubjectdata: BHNBEAS BEFORE CALLING SHAREDPREFERRENCE INITIALIZATION");
        userPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        globalPrefs = this.getSharedPreferences("global",Context.MODE_PRIVATE);

        String userId = userPrefs.getString("BHN_USER_ID","");
        Log.d(logTag,"onCreate: user id is "+userId);
        // A blank or whitespace-only id, including a missing key read as an empty string, skips
        // all setup below and leaves progressIndicator null.
        if(!userId.trim().equals(""))
        {
        	Log.d(logTag,"onCreate: WHO IS THIS"+userPrefs.getString("BHN_W",""));

            progressIndicator = new ProgressHelper(this);

            Log.d(logTag,"onCreate: GOING TO CREATE ALARM");

            String tab;
            
            // Only SCHOOL gets the ADMIN tab. STUDENT, TEACHER, an empty role and any other value
            // all get CLASSROOM, e.g. BHN_W=TEACHER gives CLASSROOM.
            switch(userPrefs.getString("BHN_W",""))
            {
	    		case "SCHOOL": tab="ADMIN";
	    				break;
	    		case "STUDENT": tab="CLASSROOM";
	    				break;
	    		case "TEACHER": tab="CLASSROOM";
	    				break;
    			default: tab="CLASSROOM";
    					break;
            }

            Log.d(logTag,"onCreate: VALUE OF BHN_W IS "+userPrefs.getString("BHN_W",""));
            
            // The three role checks are separate, but a role can match only one of them. SCHOOL
            // sends the teacher list, settings and login requests, TEACHER sends settings and
            // login, STUDENT sends settings only, and any other role sends nothing.
            if(userPrefs.getString("BHN_W","").equals("SCHOOL"))
            {
            	AppUtils.sendTeacherListRequest(this,null,"GONOWHERE",true);
            	AppUtils.sendMosqueSettingsRequest(this,"ADDSTUDENT",true);
            	AppUtils.sendUserLogin(this, globalPrefs);
            }
            
            if(userPrefs.getString("BHN_W","").equals("TEACHER"))
            {
            	AppUtils.sendMosqueSettingsRequest(this,"HOMEPAGE",true);
            	AppUtils.sendUserLogin(this,globalPrefs);
            }

            if(userPrefs.getString("BHN_W","").equals("STUDENT"))
            {
                AppUtils.sendMosqueSettingsRequest(this,"HOMEPAGE",true);
            }
            
            // The same editor is reused: each apply saves the puts made since the previous apply.
            SharedPreferences.Editor editor = userPrefs.edit();
            editor.putString("CURRENT_TAB", tab);
            editor.apply();

            editor.putString("CURRENT_ACTIVITY","WHATSAPPMAINACTIVITY");
            editor.apply();
            
            // Copies six values into the global file with one apply per key. A key missing from
            // the default store is written as an empty string, e.g. no stored BHN_TK gives BHN_TK
            // equal to "" in global.
            SharedPreferences.Editor globalEditor = globalPrefs.edit();
            globalEditor.putString("LOGGED_IN_STATUS", userPrefs.getString("LOGGED_IN_STATUS",""));
            globalEditor.apply();
            
            globalEditor.putString("BHN_W", userPrefs.getString("BHN_W",""));
            globalEditor.apply();
            
            globalEditor.putString("BHN_USER_NAME", userPrefs.getString("BHN_USER_NAME",""));
            globalEditor.apply();
            
            
            globalEditor.putString("BHN_TK", userPrefs.getString("BHN_TK",""));
            globalEditor.apply();

            globalEditor.putString("BHN_USER_ID", userPrefs.getString("BHN_USER_ID",""));
            globalEditor.apply();

            globalEditor.putString("BHN_USER_PWD", userPrefs.getString("BHN_USER_PWD",""));
            globalEditor.apply();
        }
    }

    @Override
    public final void onResume()
    {

        super.onResume();

        // userPrefs is used below without a null check because onCreate, which always runs before
        // onResume, assigns it.
        globalPrefs = this.getSharedPreferences("global",Context.MODE_PRIVATE);

        userPrefs.getString("BHN_W","");

        Log.d(logTag,"getsubjectdata: BHNBEAS BEFORE CALLING ONRESUME");

        // Only the extra value settings sets NOTIFICATION_FORWARD. Any other value, or no extra at
        // all, leaves that key as it was.
        String menuFragment=getIntent().getStringExtra("menuFragment");

        if(menuFragment !=null)
        {
            Log.d(logTag,"onCreate: VALUE OF MENU FRAGMENT IS "+menuFragment);

            if(menuFragment.equals("settings"))
            {
                userPrefs.edit().putString("NOTIFICATION_FORWARD","SETTINGS").apply();
            }
        }

        // Both flags are written on every resume, not only the first.
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString("CURRENT_ACTIVITY","WHATSAPPMAINACTIVITY");
        editor.apply();

        editor.putString("BHN_REACHED_WHATSAPP","Y");
        editor.apply();

        String tokenId=getIntent().getStringExtra("KEY");

        // A KEY extra makes CURRENT_ACTIVITY be overwritten after the write above, so the stored
        // value ends as AUTHENTICATIONFRAGMENTWRAPPERACTIVITY. BHNOPENCHAT and the token are then
        // saved in a single apply.
        if(tokenId !=null)
        {
            Log.d(logTag,"onCreate: VALUE OF ID IS "+tokenId);
            editor.putString("CURRENT_ACTIVITY","AUTHENTICATIONFRAGMENTWRAPPERACTIVITY");
            editor.apply();

            editor.putString("BHNOPENCHAT","Y").putString("BHN_NOTIFICATION_TOKEN_ID",tokenId).apply();
        }

        else
        {
            Log.d(logTag,"onCreate: VALUE OF ID IS BLANK");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // A cancelled request delivers empty results and has no answer to read.
        if(grantResults.length == 0) return;

        switch(requestCode)
        {
            case 500:
                     break;
        }
    }

    /**
     * Precondition: progressIndicator was created in onCreate, which happens only when a user id is
     * stored.
     */
    public final void hideProgress() 
    {
    	progressIndicator.hideProgress();
    }
    
    /**
     * Has the same precondition as hideProgress: progressIndicator exists only after onCreate has
     * found a non-blank user id.
     */
    public final void showProgress()
    {
    	progressIndicator.showProgress();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public final void onRestart()
    {
        super.onRestart();
    }
}
