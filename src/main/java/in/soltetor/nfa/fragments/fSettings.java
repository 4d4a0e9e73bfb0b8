/*
 * Binds the settings screen: onCreateView inflates the layout, then onViewCreated finds each
 * control and reads the app-wide "global" preferences. It restores the offline switch, seek bar
 * and toggle group before attaching their listeners, so restoring a value does not fire a handler.
 * The fragment passes itself to every listener and keeps its views, preferences and editor in
 * public fields, which stay null until onViewCreated runs. buildStoreIntent returns an intent and
 * starts nothing itself.
 */
package in.soltetor.nfa.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import app.azan.ui.MuteOrRecordToggleListener;
import app.azan.ui.SettingsClickListener;
import app.azan.ui.SettingsLongClickListener;

import callbacks.AzanSwitchListener;
import callbacks.SeekBarListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.mikhaellopez.circularimageview.CircularImageView;

import in.soltetor.nfa.R;

public class fSettings extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated tree detached, with the container supplying only layout
        // parameters; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    public LinearLayout inviteOthersLayout;
    public LinearLayout rateUsLayout ;
    public TextView muteAzanText;
    public Button stopAzanButton;
    public Switch offlineAzanSwitch;
    public LinearLayout learnHowToFixLayout;
    public Button learnHowToFixButton;
    public CircularImageView debugModeImage;
    public SharedPreferences prefs;
    /**
     * The editor is made once per onViewCreated and kept for the listeners; edits through it are
     * saved only when apply or commit is called.
     */
    public SharedPreferences.Editor prefsEditor;
    public final String logTag = "FABOUT";
    public TextView settingToggleText;
    public MaterialButtonToggleGroup toggleGroup;
    public AppCompatSeekBar seekBar;
    @Override
    public final void onViewCreated( View view, Bundle savedInstanceState) {
        inviteOthersLayout =  view.findViewById(R.id.inviteOthersToHearAzan);
        rateUsLayout =  view.findViewById(R.id.rateUs);
        muteAzanText = view.findViewById(R.id.muteAzanText);
        stopAzanButton = view.findViewById(R.id.stopAzan);
        offlineAzanSwitch =  view.findViewById(R.id.defaultUserOfflineAzanSwitch);
        learnHowToFixLayout = view.findViewById(R.id.learn_how_to_fix_error_ia_layout);
        learnHowToFixButton = view.findViewById(R.id.learn_how_to_fix_error_ia_button);
        debugModeImage = view.findViewById(R.id.bismillahdebugmode);
        settingToggleText = view.findViewById(R.id.settingtoggle);

        prefs = requireActivity().getApplicationContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Each listener gets this fragment and an int; in this file click codes 0 to 4 and
        // long-click codes 0 and 1 are each used once.
        settingToggleText.setOnLongClickListener(new SettingsLongClickListener(this, 0));
        debugModeImage.setOnLongClickListener(new SettingsLongClickListener(this, 1));

        learnHowToFixButton.setOnClickListener(new SettingsClickListener(this, 1));

        learnHowToFixLayout.setOnClickListener(new SettingsClickListener(this, 2));

        String userOfflineAzan = prefs.getString("BHN_USER_OFFLINE_AZAN", "n/a");
        // "n/a" marks an unset user choice. A stored value goes through Boolean.valueOf, so "true"
        // in any letter case checks the switch and anything else, such as "yes", leaves it off.
        // With no user choice the boolean key decides, defaulting to off.
        if(!userOfflineAzan .equals("n/a")){
            Log.d(logTag, "setAlarmCheck: USER PREF IS "+userOfflineAzan);
            offlineAzanSwitch.setChecked(Boolean.valueOf(userOfflineAzan));
        }else {
            boolean studentOfflineAzan = prefs.getBoolean("BHN_STUDENT_OFFLINE_AZAN", false);
            offlineAzanSwitch.setChecked(studentOfflineAzan);
        }
        // Attached after setChecked so restoring the saved state does not fire the listener.
        offlineAzanSwitch.setOnCheckedChangeListener(new AzanSwitchListener(3, this));
        rateUsLayout.setOnClickListener(new SettingsClickListener(this, 3));

        inviteOthersLayout.setOnClickListener(new SettingsClickListener(this, 4));

        toggleGroup = view.findViewById(R.id.toggleButtonAzanStop);
        int checkedId = toggleGroup.getCheckedButtonId();
        MaterialButton button = toggleGroup.findViewById(checkedId);
        seekBar =  view.findViewById(R.id.seekbar_accent_light_outline);

        // SRC_IN keeps the progress drawable's alpha shape but paints it in the accent colour.
        seekBar.getProgressDrawable().setColorFilter(
                getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);

        // An unset position reads as 100, and setProgress clamps it into the bar's range. The
        // listener is attached afterwards so this restore reports no change.
        int position = prefs.getInt("SEEK_BAR_POSITION", 100);
        seekBar.setProgress(position);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(1, this));

        String allowedToPlaySound = prefs.getString("AZAN_ALLOWED", "true");
        // Only the exact string "true" counts as allowed; "True" or any other value clears the
        // toggle group and offers to enable instead. The checked listener is added after
        // clearChecked so clearing does not trigger it.
        if(allowedToPlaySound.equals("true")){
            muteAzanText.setText("Mute All future Online Azan");
        }else{
            toggleGroup.clearChecked();
            muteAzanText.setText("Enable Online Azan");
        }
        toggleGroup.addOnButtonCheckedListener(new MuteOrRecordToggleListener(0, this));
        stopAzanButton.setOnClickListener(new SettingsClickListener(this, 0));

    }

    // Builds a VIEW intent for the given store address with this app's package as id.
    public final Intent buildStoreIntent(String uri) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(String.format("%s?id=%s", uri, requireActivity().getPackageName())));
        // NO_HISTORY drops the opened activity from the back stack once the user leaves it.
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a fresh task each time.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return goToMarket;
    }
}
