/*
 * Sends each click on the prayer-times home screen to one of twenty-two branches, chosen by the
 * action fixed at construction, so one class serves many buttons. The branches read and change
 * state held by the fragment: its error and battery banners, its global preferences, its
 * per-prayer icons, circles and progress bars, and its timeout handler. The banner checks hide a
 * banner only when the condition they test holds. The per-prayer toggles flip a stored flag and
 * then schedule or cancel alarms to match it. Other branches replace the content frame with
 * another screen, share a text, or send local broadcasts on the "MyData" action.
 */
package app.azan.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.task.DispatchRunnable;
import app.azan.util.AzanUtils;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fDisableBattery;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;

/**
 * Click handlers for the prayer-times home screen, selected by {@code action}: error-banner checks
 * (media volume, ringer, notifications, battery, network), opening other screens, sharing the
 * mosque id, per-prayer alarm toggles and azan playback triggers.
 */
public final class HomeClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 20 have their own cases, and every other value,
     * negative ones included, runs the network check in the default branch.
     */
    public final int action;
    /**
     * Supplies every view, preference store and handler the branches touch. Almost every branch
     * calls requireActivity() on it, which throws IllegalStateException when the fragment is not
     * attached, so clicks must arrive while it is.
     */
    public final PrayerTimesFragment fragment;

    /**
     * Both values are stored as given with no checks. A null fragment therefore fails only at the
     * first click that reaches it.
     */
    public HomeClickListener(PrayerTimesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Hides the error banner only when media volume is above 20 percent of the stream
            // maximum, using integer percent. At a maximum of 15, volume 3 gives 300/15 = 20 and
            // the banner stays; volume 4 gives 400/15 = 26 and the banner is hidden. A maximum of
            // 0 would make the division throw ArithmeticException.
            case 0:
                AudioManager audioManager = (AudioManager) fragment.requireActivity().getSystemService(Context.AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (((currentVolume * 100) / maxVolume) > 20) {
                    fragment.errorLayout.setVisibility(View.GONE);
                    Toast.makeText(fragment.requireActivity(), "Media Volume Proper!!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                AudioManager ringerManager = (AudioManager) fragment.requireActivity().getSystemService(Context.AUDIO_SERVICE);
                // Silent and vibrate both leave the banner as it is. Only the normal ringer mode
                // hides it and shows the toast.
                if (ringerManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT || ringerManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                } else {
                    fragment.errorLayout.setVisibility(View.GONE);
                    Toast.makeText(fragment.requireActivity(), "Mute removed!!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // Requests the notification permission with request code 500; the answer is
                // delivered to the activity's permission result callback, not to this listener.
                // The banner is hidden straight away, whatever the user later answers.
                androidx.core.app.ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS}, 500);
                fragment.errorLayout.setVisibility(View.GONE);
                break;
            // Action 3 is accepted but does nothing.
            case 3:
                break;
            case 4:
                // Replaces whatever fills content_frame with a new AzanHistoryFragment and adds
                // the change to the back stack, so Back returns to this screen. Reordering is
                // allowed for the transaction. An IllegalArgumentException thrown inside the block
                // is swallowed, and the click then has no visible effect.
                try {
                    Log.d(fragment.logTag, "onClick: CLICK HAPPENED ");
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.content_frame, AzanHistoryFragment.class, null);
                    transaction.setReorderingAllowed(true);
                    transaction.addToBackStack("name");
                    transaction.commit();
                } catch (IllegalArgumentException e) {
                }
                break;
            case 5:
                // Requests the battery permission with request code 700. Only on API 23 and later
                // does it then check whether the app is already exempt. If it is not, a dialog
                // opens: its positive button uses BatteryDialogClickListener action 1, which opens
                // the system settings, and its negative button uses action 0, which does nothing.
                androidx.core.app.ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS}, 700);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                } else {
                    PowerManager powerManager = (PowerManager) fragment.requireActivity().getApplicationContext().getSystemService(Context.POWER_SERVICE);
                    String packageName = fragment.requireActivity().getPackageName();
                    if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(fragment.requireActivity());
                        alertBuilder.setMessage("List All Apps, Search for Online Azan, Disable Battery Optimisation");
                        alertBuilder.setPositiveButton("OPEN SETTINGS", new BatteryDialogClickListener(fragment, 1));
                        alertBuilder.setNegativeButton("CANCEL", new BatteryDialogClickListener(fragment, 0));

                        // create and show the alert dialog
                        alertBuilder.create().show();
                    }
                }
                // Runs on every path, including below API 23 and when the app is already exempt,
                // so the battery banner goes away whatever the outcome of the check or dialog.
                fragment.batteryLayout.setVisibility(View.GONE);
                break;
            case 6:
                try {
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Uses the same navigation pattern as action 4, but shows fDisableBattery
                    // instead.
                    transaction.replace(R.id.content_frame, fDisableBattery.class, null);
                    transaction.setReorderingAllowed(true);
                    transaction.addToBackStack("name");
                    transaction.commit();
                } catch (IllegalArgumentException e) {
                }
                break;
            case 7:
                // Dismisses the battery banner and stores "N" under BHN_BATTERY_PER_GRANTED_HS.
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                fragment.batteryLayout.setVisibility(View.GONE);
                fragment.globalPrefs.edit().putString("BHN_BATTERY_PER_GRANTED_HS", "N").apply();
                break;
            case 8:
                // Cases 8 to 11 build the same text and call the same share helper; only the
                // action value differs. Missing preferences become empty strings in the message.
                // The cast throws ClassCastException unless the activity is a WhatsappMainActivityNew.
                String message = "To hear Azan from " + ((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_MASJID_NAME", "") + ": Please download OnlineAzan app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as " + AzanUtils.replaceSuffixWith99(((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_USER_ID", ""));
                // The message built above, with empty strings for any missing preference, is
                // handed with the activity to the shared-text helper. The same call is repeated in
                // actions 9 to 11.
                AzanUtils.shareText(fragment.requireActivity(), message);
                break;
            case 9:
                String messageWhatsapp = "To hear Azan from " + ((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_MASJID_NAME", "") + ": Please download OnlineAzan app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as " + AzanUtils.replaceSuffixWith99(((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_USER_ID", ""));
                AzanUtils.shareText(fragment.requireActivity(), messageWhatsapp);
                break;
            case 10:
                String messageTelegram = "To hear Azan from " + ((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_MASJID_NAME", "") + ": Please download OnlineAzan app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as " + AzanUtils.replaceSuffixWith99(((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_USER_ID", ""));
                AzanUtils.shareText(fragment.requireActivity(), messageTelegram);
                break;
            case 11:
                String messageMessenger = "To hear Azan from " + ((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_MASJID_NAME", "") + ": Please download OnlineAzan app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as " + AzanUtils.replaceSuffixWith99(((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_USER_ID", ""));
                AzanUtils.shareText(fragment.requireActivity(), messageMessenger);
                break;
            // Actions 12 to 16 toggle the alarm for prayer ids 1 to 5 (fajr, zohar, asar, mahrib,
            // isha), each under its own preference key, which reads false when absent. Turning off
            // writes false, cancels that id's azan and reminder alarms, unsubscribes its circle
            // and shows the muted icon. Turning on writes true, subscribes, schedules the minus-3
            // alarm, then either schedules the plus-3 alarm or cancels the azan alarm, and shows
            // the volume-up icon.
            case 12:
                SharedPreferences.Editor fajrEdit = fragment.globalPrefs.edit();
                // Example: with ALARM_FAJIR never written, the read gives false, so the first tap
                // takes the else branch and enables the alarm, and the second tap disables it.
                if (fragment.globalPrefs.getBoolean("ALARM_FAJIR", false)) {
                    // The flag is written before any alarm work. Because apply() updates memory at
                    // once, later reads of globalPrefs during this same click already see the new
                    // value.
                    fajrEdit.putBoolean("ALARM_FAJIR", false).apply();
                    AzanUtils.cancelAzanAlarm(fragment.requireActivity().getApplicationContext(), 1);
                    AzanUtils.cancelReminderAlarm(fragment.requireActivity().getApplicationContext(), 1);
                    fragment.unsubscribeAlarm(1, fragment.fajrCircle, fragment.progressFajr);
                    fragment.fajrSwitch.setImageDrawable(fragment.getResources().getDrawable(R.drawable.baseline_volume_off_24));
                } else {
                    fajrEdit.putBoolean("ALARM_FAJIR", true).apply();
                    fragment.subscribeAlarm(1, fragment.fajrCircle, fragment.progressFajr);
                    // The minus-3 alarm is scheduled whether or not the offline check passes. The
                    // check only decides between scheduling the plus-3 alarm and cancelling the
                    // azan alarm for id 1.
                    AzanUtils.scheduleAlarmMinus3(1, fragment.globalPrefs, fragment.requireActivity().getApplicationContext());
                    if (AzanUtils.isOfflineAzanEnabled(fragment.globalPrefs, "ALARM_FAJIR"))
                        AzanUtils.scheduleAlarmPlus3(1, fragment.globalPrefs, fragment.requireActivity().getApplicationContext());
                    else
                        AzanUtils.cancelAzanAlarm(fragment.requireActivity().getApplicationContext(), 1);
                    fragment.fajrSwitch.setImageDrawable(fragment.getResources().getDrawable(R.drawable.baseline_volume_up_24));
                }
                break;
            case 13:
                SharedPreferences.Editor zoharEdit = fragment.globalPrefs.edit();
                if (fragment.globalPrefs.getBoolean("ALARM_ZOHAR", false)) {
                    zoharEdit.putBoolean("ALARM_ZOHAR", false).apply();
                    // Here and in action 15, the circle is unsubscribed before the alarms are
                    // cancelled; in actions 12, 14 and 16 the cancels come first.
                    fragment.unsubscribeAlarm(2, fragment.zoharCircle, fragment.progressZohar);
                    AzanUtils.cancelAzanAlarm(fragment.requireActivity().getApplicationContext(), 2);
                    AzanUtils.cancelReminderAlarm(fragment.requireActivity().getApplicationContext(), 2);
                    fragment.zoharSwitch.setImageDrawable(fragment.getResources().getDrawable(R.drawable.baseline_volume_off_24));
                } else {
                    zoharEdit.putBoolean("ALARM_ZOHAR", true).apply();
                    // Same enabling steps as action 12, for prayer id 2, key ALARM_ZOHAR and the
                    // zohar views.
                    fragment.subscribeAlarm(2, fragment.zoharCircle, fragment.progressZohar);
                    AzanUtils.scheduleAlarmMinus3(2, fragment.globalPrefs, fragment.requireActivity().getApplicationContext());
                    if (AzanUtils.isOfflineAzanEnabled(fragment.globalPrefs, "ALARM_ZOHAR"))
                        AzanUtils.scheduleAlarmPlus3(2, fragment.globalPrefs, fragment.requireActivity().getApplicationContext());
                    else
                        AzanUtils.cancelAzanAlarm(fragment.requireActivity().getApplicationContext(), 2);
                    fragment.zoharSwitch.setImageDrawable(fragment.getResources().getDrawable(R.drawable.baseline_volume_up_24));
                }
                break;
            case 14:
                SharedPreferences.Editor asarEdit = fragment.globalPrefs.edit();
                if (fragment.globalPrefs.getBoolean("ALARM_ASAR", false)) {
                    asarEdit.putBoolean("ALARM_ASAR", false).apply();
                    AzanUtils.cancelAzanAlarm(fragment.requireActivity().getApplicationContext(), 3);
                    AzanUtils.cancelReminderAlarm(fragment.requireActivity().getApplicationContext(), 3);
                    fragment.unsubscribeAlarm(3, fragment.asarCircle, fragment.progressAsar);
                    fragment.asarSwitch.setImageDrawable(fragment.getResources().getDrawable(R.drawable.baseline_volume_off_24));
                } else {
                    asarEdit.putBoolean("ALARM_ASAR", true).apply();
                    // Same enabling steps as action 12, for prayer id 3 and key ALARM_ASAR.
                    fragment.subscribeAlarm(3, fragment.asarCircle, fragment.progressAsar);
                    AzanUtils.scheduleAlarmMinus3(3, fragment.globalPrefs, fragment.requireActivity().getApplicationContext());
                    if (AzanUtils.isOfflineAzanEnabled(fragment.globalPrefs, "ALARM_ASAR"))
                        AzanUtils.scheduleAlarmPlus3(3, fragment.globalPrefs, fragment.requireActivity().getApplicationContext());
                    else
                        AzanUtils.cancelAzanAlarm(fragment.requireActivity().getApplicationContext(), 3);
                    fragment.asarSwitch.setImageDrawable(fragment.getResources().getDrawable(R.drawable.baseline_volume_up_24));
                }
                break;
            case 15:
                SharedPreferences.Editor mahribEdit = fragment.globalPrefs.edit();
                if (fragment.globalPrefs.getBoolean("ALARM_MAHRIB", false)) {
                    mahribEdit.putBoolean("ALARM_MAHRIB", false).apply();
                    fragment.unsubscribeAlarm(4, fragment.mahribCircle, fragment.progressMahrib);
                    AzanUtils.cancelAzanAlarm(fragment.requireActivity().getApplicationContext(), 4);
                    AzanUtils.cancelReminderAlarm(fragment.requireActivity().getApplicationContext(), 4);
                    fragment.mahribSwitch.setImageDrawable(fragment.getResources().getDrawable(R.drawable.baseline_volume_off_24));
                } else {
                    mahribEdit.putBoolean("ALARM_MAHRIB", true).apply();
                    // Same enabling steps as action 12, for prayer id 4 and key ALARM_MAHRIB.
                    fragment.subscribeAlarm(4, fragment.mahribCircle, fragment.progressMahrib);
                    AzanUtils.scheduleAlarmMinus3(4, fragment.globalPrefs, fragment.requireActivity().getApplicationContext());
                    if (AzanUtils.isOfflineAzanEnabled(fragment.globalPrefs, "ALARM_MAHRIB"))
                        AzanUtils.scheduleAlarmPlus3(4, fragment.globalPrefs, fragment.requireActivity().getApplicationContext());
                    else
                        AzanUtils.cancelAzanAlarm(fragment.requireActivity().getApplicationContext(), 4);
                    fragment.mahribSwitch.setImageDrawable(fragment.getResources().getDrawable(R.drawable.baseline_volume_up_24));
                }
                break;
            case 16:
                SharedPreferences.Editor ishaEdit = fragment.globalPrefs.edit();
                if (fragment.globalPrefs.getBoolean("ALARM_ISHA", false)) {
                    ishaEdit.putBoolean("ALARM_ISHA", false).apply();
                    AzanUtils.cancelAzanAlarm(fragment.requireActivity().getApplicationContext(), 5);
                    AzanUtils.cancelReminderAlarm(fragment.requireActivity().getApplicationContext(), 5);
                    fragment.unsubscribeAlarm(5, fragment.ishaCircle, fragment.progressIsha);
                    fragment.ishaSwitch.setImageDrawable(fragment.getResources().getDrawable(R.drawable.baseline_volume_off_24));
                } else {
                    ishaEdit.putBoolean("ALARM_ISHA", true).apply();
                    // Same enabling steps as action 12, for prayer id 5 and key ALARM_ISHA.
                    fragment.subscribeAlarm(5, fragment.ishaCircle, fragment.progressIsha);
                    AzanUtils.scheduleAlarmMinus3(5, fragment.globalPrefs, fragment.requireActivity().getApplicationContext());
                    if (AzanUtils.isOfflineAzanEnabled(fragment.globalPrefs, "ALARM_ISHA"))
                        AzanUtils.scheduleAlarmPlus3(5, fragment.globalPrefs, fragment.requireActivity().getApplicationContext());
                    else
                        AzanUtils.cancelAzanAlarm(fragment.requireActivity().getApplicationContext(), 5);
                    fragment.ishaSwitch.setImageDrawable(fragment.getResources().getDrawable(R.drawable.baseline_volume_up_24));
                }
                break;
            case 17:
                try {
                    Log.d(fragment.logTag, "onClick: CLICK HAPPENED ");
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Uses the same navigation pattern as action 4, showing AzanCalendarFragment.
                    // An ignored IllegalArgumentException again leaves the screen as it was.
                    transaction.replace(R.id.content_frame, AzanCalendarFragment.class, null);
                    transaction.setReorderingAllowed(true);
                    transaction.addToBackStack("name");
                    transaction.commit();
                } catch (IllegalArgumentException ignored) {
                }
                break;
            case 18:
                // Sends a local "MyData" broadcast whose ui, myCustomKey and rs extras are empty
                // strings and whose mannualtrigger is "no". Unlike action 19, it sets no offline
                // extra. Only receivers registered through LocalBroadcastManager in this process
                // receive it.
                LocalBroadcastManager clearBroadcaster = LocalBroadcastManager.getInstance(fragment.requireActivity());
                Intent clearIntent = new Intent("MyData");
                clearIntent.putExtra("ui", "");
                clearIntent.putExtra("myCustomKey", "");
                clearIntent.putExtra("rs", "");
                clearIntent.putExtra("mannualtrigger", "no");
                clearBroadcaster.sendBroadcast(clearIntent);
                break;
            case 19:
                LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(fragment.requireActivity());
                Intent intent = new Intent("MyData");
                // The ui, myCustomKey and rs extras are copied from the three
                // BHN_AZAN_IN_PROGRESS_N_ preferences, each becoming an empty string when absent.
                // Offline is "no" and mannualtrigger is "yes" for this broadcast.
                intent.putExtra("ui", fragment.globalPrefs.getString("BHN_AZAN_IN_PROGRESS_N_UI", ""));
                intent.putExtra("myCustomKey", fragment.globalPrefs.getString("BHN_AZAN_IN_PROGRESS_N_CK", ""));
                intent.putExtra("rs", fragment.globalPrefs.getString("BHN_AZAN_IN_PROGRESS_N_RS", ""));
                intent.putExtra("offline", "no");
                intent.putExtra("mannualtrigger", "yes");
                Log.d(fragment.logTag, "onClick: GOING TO PLAY");
                broadcaster.sendBroadcast(intent);
                break;
            case 20:
                // Starts the online azan service, then posts DispatchRunnable action 4, holding
                // this listener, on the fragment's timeoutHandler to run 5000 ms later.
                AzanUtils.startOnlineAzanService(fragment.requireContext());
                fragment.timeoutHandler.postDelayed(new DispatchRunnable(4, this), 5000);
                break;
            default:
                // Reached for any action not handled above. getActiveNetworkInfo() returns null
                // when there is no active network; that is treated like a disconnected network and
                // leaves the banner shown. A network that is still connecting counts as connected
                // and hides the banner.
                ConnectivityManager connectivityManager = (ConnectivityManager) fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {

                } else {
                    fragment.errorLayout.setVisibility(View.GONE);
                    Toast.makeText(fragment.requireActivity(), "Internet connection Successful!!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
