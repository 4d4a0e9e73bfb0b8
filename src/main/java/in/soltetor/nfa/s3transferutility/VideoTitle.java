/*
 * Shows editable heading and subheading fields for a video, prefilled from the default shared
 * preferences keys BHN_HEADING and BHN_SUBHEADING, and passes the button's clicks to ClickHandler
 * under code 22.
 */
package in.soltetor.nfa.s3transferutility;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.listeners.ClickHandler;

import in.soltetor.nfa.R;

import androidx.preference.PreferenceManager;

public class VideoTitle extends Activity
{
	public SharedPreferences sp;
	
	public EditText subheading_input;
	public EditText heading_input;
	
	public Button btn_teach;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//Setting Layout File
		setContentView(R.layout.video_title);
		sp=PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		//Links
		heading_input=findViewById(R.id.input_heading);
		subheading_input=findViewById(R.id.input_subheading);
		
		//Buttons
		btn_teach=findViewById(R.id.btn_teach);
		
		//Set Values
		heading_input.setText(sp.getString("BHN_HEADING",""));
		// A missing key leaves its field empty. This activity only reads the two values and never
		// writes edits back itself.
		subheading_input.setText(sp.getString("BHN_SUBHEADING",""));
		
		//Handlers
		btn_teach.setOnClickListener(new ClickHandler(22,this));
	}
}
