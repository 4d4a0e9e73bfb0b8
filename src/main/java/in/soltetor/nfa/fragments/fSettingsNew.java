/*
 * Binds the newer settings screen. onViewCreated finds the controls, reads the "global"
 * preferences and restores the offline switch, seek bar and toggle group before attaching their
 * listeners. It hands this fragment to every listener. It also shows or hides a
 * battery-optimisation panel from PowerManager state, and a notification panel from a stored flag
 * and then a live permission check. It wires language, help, toolbar-menu and stop controls.
 * replaceFragment swaps the fragment in content_frame, and buildStoreIntent returns a store intent
 * without starting it.
 */
package in.soltetor.nfa.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import actions.ItemClickAction;

import app.azan.ui.MuteOrRecordToggleListener;
import app.azan.ui.DebugLongClickListener;
import app.azan.ui.SettingsNewClickListener;

import callbacks.AzanSwitchListener;
import callbacks.SeekBarListener;

import permissions.PermissionHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import in.soltetor.nfa.R;

public class fSettingsNew extends Fragment {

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
        // Inflated detached; the fragment manager attaches the returned view to the container.
        return inflater.inflate(R.layout.fragment_settings_new, container, false);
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
     * Created once per onViewCreated and shared with the listeners through this public field;
     * edits persist only after apply or commit.
     */
    public SharedPreferences.Editor prefsEditor;
    public final String logTag = "FABOUT";
    public TextView settingToggleText;
    public MaterialButtonToggleGroup toggleGroup;
    public AppCompatSeekBar seekBar;
    public LinearLayout azanNotComingLayout;
    public Button azanNotComingButton;
    public TextView azanNotComingTitle;
    public FloatingActionButton helpChatFab;
    public MaterialToolbar topToolbar;

    public FloatingActionButton stopAzanFab;
    public LinearLayout batteryOptimisationLayout;
    public TextView batteryOptimisationMsg1;
    public TextView batteryOptimisationMsg2;
    public Button batteryAcceptButton;
    public Button batteryCancelButton;
    public Button batteryLearnMoreButton;
    public Button englishButton;
    public Button urduButton;
    public Button tamilButton;
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        inviteOthersLayout =  view.findViewById(R.id.inviteOthersToHearAzan);
        rateUsLayout =  view.findViewById(R.id.rateUs);
        muteAzanText = view.findViewById(R.id.muteAzanText);
        stopAzanButton = view.findViewById(R.id.stopAzan);
        offlineAzanSwitch =  view.findViewById(R.id.defaultUserOfflineAzanSwitch);
        learnHowToFixLayout = view.findViewById(R.id.learn_how_to_fix_error_ia_layout);
        learnHowToFixButton = view.findViewById(R.id.learn_how_to_fix_error_ia_button);
        debugModeImage = view.findViewById(R.id.bismillahdebugmode);
        settingToggleText = view.findViewById(R.id.settingtoggle);
        helpChatFab = view.findViewById(R.id.fabbuttonhelpchat);
        topToolbar = view.findViewById(R.id.topAppBar);

        azanNotComingButton = view.findViewById(R.id.azanNotComingButton);
        azanNotComingLayout = view.findViewById(R.id.azanNotComingLL);
        azanNotComingTitle = view.findViewById(R.id.azanNotComingTitle);

        prefs = requireActivity().getApplicationContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        stopAzanFab = view.findViewById(R.id.stopAzanFab);

        batteryOptimisationLayout = view.findViewById(R.id.batteryOptimisationLayoutS);
        batteryOptimisationMsg1 = view.findViewById(R.id.batteryOptimisationmsg1S);
        batteryOptimisationMsg2 = view.findViewById(R.id.batteryOptimisationmsg2S);
        batteryAcceptButton = view.findViewById(R.id.batteryOptimisationAcceptbuttonS);
        batteryCancelButton = view.findViewById(R.id.batteryOptimisationCancelbuttonS);
        batteryLearnMoreButton = view.findViewById(R.id.batteryOptimisationLearnMorebuttonS);

        englishButton = view.findViewById(R.id.language_english);
        urduButton = view.findViewById(R.id.language_urdu);
        tamilButton = view.findViewById(R.id.language_tamil);

        // SettingsNewClickListener codes 0 to 11 each appear once in this file. Here 7, 8 and 9 go
        // to the three language buttons; 10 is learn-more, 11 is help chat, and 5 and 6 are the
        // two stop controls.
        englishButton.setOnClickListener(new SettingsNewClickListener(this, 7));
        urduButton.setOnClickListener(new SettingsNewClickListener(this, 8));
        tamilButton.setOnClickListener(new SettingsNewClickListener(this, 9));

        // isIgnoringBatteryOptimizations exists only from API 23, so on older releases the panel
        // keeps whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = requireContext();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                return;
            }
            final PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            // True when the system already exempts this package from battery optimisation, in
            // which case the panel is hidden.
            boolean hasPermission = powerManager.isIgnoringBatteryOptimizations(context.getApplicationContext().getPackageName());
            if (hasPermission) {
                batteryOptimisationLayout.setVisibility(View.GONE);
            } else {
                // An unset key reads as "n/a", which is also not "N", so the panel is shown in
                // every case except a stored "N". Only learn-more becomes visible. Accept and
                // cancel get their labels but stay hidden.
                if (prefs.getString("BHN_BATTERY_PER_GRANTED", "n/a").equals("n/a") || !prefs.getString("BHN_BATTERY_PER_GRANTED", "n/a").equals("N")) {
                    batteryOptimisationLayout.setVisibility(View.VISIBLE);
                    batteryOptimisationMsg1.setText(R.string.not_hearing_azan);
                    batteryOptimisationMsg2.setText(R.string.use_data_connection_not_wifi_disable_battery);
                    batteryAcceptButton.setVisibility(View.GONE);
                    batteryCancelButton.setVisibility(View.GONE);
                    batteryLearnMoreButton.setVisibility(View.VISIBLE);
                    batteryLearnMoreButton.setText(R.string.learn_more);
                    batteryAcceptButton.setText(R.string.disable_battery_optimisation);
                    batteryCancelButton.setText(R.string.cancel);
                    batteryLearnMoreButton.setOnClickListener(new SettingsNewClickListener(this, 10));
                }
            }
        }


        // The toolbar's menu items go to ItemClickAction with code 7 and this fragment.
        topToolbar.setOnMenuItemClickListener(new ItemClickAction(7,this));

        helpChatFab.setOnClickListener(new SettingsNewClickListener(this, 11));

        // The settings text takes long-click code 1 and the debug image code 0.
        settingToggleText.setOnLongClickListener(new DebugLongClickListener(this, 1));
        
        debugModeImage.setOnLongClickListener(new DebugLongClickListener(this, 0));

        // A stored "Y" hides the panel. Any other stored value shows it with the button hidden and
        // the permission-request title. With the key unset, this block changes nothing.
        if (!prefs.getString("BHN_NOTIFICATION_PER_GRANTED", "n/a").equals("n/a")) {
            if (prefs.getString("BHN_NOTIFICATION_PER_GRANTED", "n/a").equals("Y")) {
                azanNotComingLayout.setVisibility(View.GONE);
            } else {
                azanNotComingLayout.setVisibility(View.VISIBLE);
                azanNotComingButton.setVisibility(View.GONE);
                azanNotComingTitle.setText(R.string.notification_permission_request);
            }
        }

        // This live check runs last, so it alone settles the panel's final visibility. The
        // stored-flag block above still decides the button's visibility and the title text.
        if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            azanNotComingLayout.setVisibility(View.VISIBLE);
        } else {
            azanNotComingLayout.setVisibility(View.GONE);
        }

        azanNotComingButton.setOnClickListener(new SettingsNewClickListener(this, 0));

        learnHowToFixButton.setOnClickListener(new SettingsNewClickListener(this, 1));

        learnHowToFixLayout.setOnClickListener(new SettingsNewClickListener(this, 2));

        String userOfflineAzan = prefs.getString("BHN_USER_OFFLINE_AZAN", "n/a");
        // Boolean.valueOf checks the switch only for "true" in any letter case. Without a user
        // choice the boolean key decides, defaulting to off, and the listener (code 4) is attached
        // after the restore so it does not fire.
        if(!userOfflineAzan .equals("n/a")){
            offlineAzanSwitch.setChecked(Boolean.valueOf(userOfflineAzan));
        }else {
            boolean studentOfflineAzan = prefs.getBoolean("BHN_STUDENT_OFFLINE_AZAN", false);
            offlineAzanSwitch.setChecked(studentOfflineAzan);
        }
        offlineAzanSwitch.setOnCheckedChangeListener(new AzanSwitchListener(4, this));
        rateUsLayout.setOnClickListener(new SettingsNewClickListener(this, 3));

        inviteOthersLayout.setOnClickListener(new SettingsNewClickListener(this, 4));

        toggleGroup = view.findViewById(R.id.toggleButtonAzanStop);
        int checkedId = toggleGroup.getCheckedButtonId();
        MaterialButton button = toggleGroup.findViewById(checkedId);
        seekBar =  view.findViewById(R.id.seekbar_accent_light_outline);

        seekBar.getProgressDrawable().setColorFilter(
                getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);

        // An unset position reads as 100 and is clamped to the bar's range. Listener code 2 is
        // attached after the restore so it reports no change.
        int position = prefs.getInt("SEEK_BAR_POSITION", 100);
        seekBar.setProgress(position);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(2, this));

        // The key name comes from a string resource. Only the exact value "true" counts as
        // allowed, and clearChecked runs before the toggle listener (code 1) is added so it does
        // not fire it.
        String allowedToPlaySound = prefs.getString(getString(R.string.azan_allowed), "true");
        if(allowedToPlaySound.equals("true")){
            muteAzanText.setText(R.string.mute_all_future_azan);
        }else{
            toggleGroup.clearChecked();
            muteAzanText.setText(R.string.enable_online_azan);
        }
        toggleGroup.addOnButtonCheckedListener(new MuteOrRecordToggleListener(1, this));
        stopAzanFab.setOnClickListener(new SettingsNewClickListener(this, 5));
        stopAzanButton.setOnClickListener(new SettingsNewClickListener(this, 6));

    }
    /**
     * Replaces whatever occupies content_frame, with no tag and no back-stack entry, so Back does
     * not return to this screen. commit schedules the change and throws if the activity has
     * already saved its state.
     */
    public final void replaceFragment(Fragment fragment){
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment, null);
        fragmentTransaction.commit();
    }
    // Builds a VIEW intent for the given store address with this app's package as id.
    public final Intent buildStoreIntent(String uri) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(String.format("%s?id=%s", uri, requireActivity().getPackageName())));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return goToMarket;
    }
}
