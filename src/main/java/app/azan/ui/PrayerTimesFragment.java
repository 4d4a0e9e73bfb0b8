/*
 * Shows a mosque's daily azan and prayer times, warns about conditions that would stop the azan
 * from being heard, and syncs per-prayer Firebase topic subscriptions and AzanUtils alarms with
 * on/off flags stored in the "global" preferences. onCreate fetches both preference files and
 * posts a delayed DelayedPost. onViewCreated binds the views, raises the warning banners, fills
 * the times through formatTime, picks the row to highlight, and subscribes or unsubscribes each
 * prayer. onResume starts a fresh AutoConnectRunnable thread each time, and a handler posts
 * another one five seconds after the view exists. The listeners, runnables and callbacks all
 * receive this fragment, so its public fields are the state they share.
 */
package app.azan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessaging;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;

import androidx.preference.PreferenceManager;
import app.handler.DelayedPost;
import app.azan.util.AzanUtils;

import java.util.Calendar;

/**
 * Must be hosted by WhatsappMainActivityNew, because onCreate, subscribeAlarm and unsubscribeAlarm
 * cast getActivity() to that class to reach its userPrefs; any other host throws
 * ClassCastException.
 */
public class PrayerTimesFragment extends Fragment {

    /**
     * Taken from the host activity in onCreate; in this class it is read only for BHN_MASJID_NAME.
     */
    public SharedPreferences userPrefs;
    /**
     * Private "global" preference file holding the times, alarm flags and banner states read here;
     * every preference write in this class goes to it.
     */
    public SharedPreferences globalPrefs;
    public LinearLayout inviteOthersLayout;
    public Button shareButton, errorButton, reconnectButton, batteryAcceptButton, batteryCancelButton, batteryLearnMoreButton, ramadanBannerButton;
    public LinearLayout azanProgressLayout, errorLayout, batteryLayout, connectionLostLayout, ramadanBannerLayout;
    public TextView errorMessage1, errorMessage2, batteryMessage1, batteryMessage2, prayerTimeFajr, prayerTimeZohar, prayerTimeAsar, prayerTimeMahrib, prayerTimeIsha, prayerTimeJummah, azanTimeIsraq, azanTimeSun, azanTimeSunset, azanTimeFajr, azanTimeZohar, azanTimeAsar, azanTimeMahrib, azanTimeIsha, azanTimeJummah;
    public ImageView mosqueImage, shareAzanImage, fajrCircle, zoharCircle, asarCircle, mahribCircle, ishaCircle, fajrSwitch, zoharSwitch, asarSwitch, mahribSwitch, ishaSwitch;
    public FloatingActionButton stopAzanFab, playFab;
    public ExtendedFloatingActionButton historyFab, shareFab;
    public final String logTag = "faddstudent";
    /**
     * Set to true in onViewCreated when the app has run before and the azan service is not
     * running; nothing in this class sets it back to false.
     */
    public Boolean isOffline = false;
    public TextView masjidNameView;
    public TextView masjidLocationView;
    public ProgressBar progressFajr, progressZohar, progressAsar, progressMahrib, progressIsha;
    public LinearLayout parentLayoutFajr, parentLayoutZohar, parentLayoutAsar, parentLayoutMahrib, parentLayoutIsha;
    /**
     * Both handlers are bound to the main looper, so whatever they post runs on the UI thread and
     * may touch views.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public final Handler startupHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the thread started by the most recent onResume.
     */
    public Thread loaderThread;
    /**
     * True between onPause and the next onResume.
     */
    public boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Runs before onViewCreated, which reads globalPrefs, so both preference fields are ready
     * before any view is bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

        userPrefs = ((WhatsappMainActivityNew) getActivity()).userPrefs;
        globalPrefs = getActivity().getSharedPreferences("global", Context.MODE_PRIVATE);
        PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // DelayedPost gets this fragment and the numbers 0 and 5; startupHandler runs it on the
        // main thread 1000 ms after onCreate.
        DelayedPost runnable = new DelayedPost(this, 0, 5);
        startupHandler.postDelayed(runnable, 1000);


    }

    /**
     * Turns an "H:M" 24-hour string into a padded 12-hour display without AM/PM, e.g. "13:05"
     * becomes " 1 : 05 ", while "12:30" stays " 12 : 30 " because only hours above 12 lose 12.
     * "0:15" shows " 0 : 15 ", but exact midnight collapses to a single-space blank. A non-numeric
     * hour or minute lands in the NumberFormatException branch and also returns " ".
     */
    public static String formatTime(String timeString) {
        String formattedTime = " ";
        try {

            // Both parts are trimmed, so " 5 : 7 " parses as hour 5 and minute 7; text after a
            // second colon, as in "5:07:00", is ignored.
            String[] time = timeString.split(":");
            int hours = Integer.valueOf(time[0].trim());
            int minutes = Integer.valueOf(time[1].trim());

            if (hours > 12) {
                hours = hours - 12;
            }
            if (minutes < 10) {

                formattedTime = " " + hours + " : " + "0" + minutes + " " ;
            } else {

                formattedTime = " " + hours + " : " + minutes + " " ;
            }
            // A computed " 0 : 00 ", from "0:00" or "00:00", becomes the same blank returned for
            // parse failures.
            if (formattedTime.equals(" 0 : 00 ") || formattedTime.equals("")) {
                formattedTime = " ";
            }
        } catch (NumberFormatException e) {
            formattedTime = " ";
        }
        return formattedTime;
    }

    /**
     * Inflates without attaching; the framework attaches the returned view and then passes it to
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_profile_cafe, container, false);
    }

    /**
     * Runs on every return to the screen, including the first, so each resume clears paused and
     * starts another thread running AutoConnectRunnable with this fragment and the number 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        try {

            loaderThread = new Thread(new AutoConnectRunnable(this, 1));

            loaderThread.start();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        Log.d(logTag, "onResume: ON RESUME GETTING CALLED");

    }

    /**
     * Binds every view, then runs the checks in a fixed order. The network, volume, ringer and
     * notification checks share errorLayout, both message views and errorButton, so when several
     * apply, the last match decides the text and listener shown. Next come the battery banner, the
     * highlight, the mosque name and, for the STUDENT case, the times and alarm sync.
     */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        inviteOthersLayout = root.findViewById(R.id.azanPageInviteOthers);


        shareButton = root.findViewById(R.id.bismillahshareclickbutton);
        mosqueImage = root.findViewById(R.id.bismillahmosqueimage);
        azanProgressLayout = root.findViewById(R.id.bismillahAzanProgress);
        stopAzanFab = root.findViewById(R.id.stopAzanFab);
        playFab = root.findViewById(R.id.bt_play);
        errorLayout = root.findViewById(R.id.otherazanerrorslayout);
        errorMessage1 = root.findViewById(R.id.otherazanerrorsmsg1);
        errorMessage2 = root.findViewById(R.id.otherazanerrorsmsg2);
        errorButton = root.findViewById(R.id.otherazanerrorsbutton);
        batteryLayout = root.findViewById(R.id.batteryOptimisationLayout);
        batteryMessage1 = root.findViewById(R.id.batteryOptimisationmsg1);
        batteryMessage2 = root.findViewById(R.id.batteryOptimisationmsg2);
        batteryAcceptButton = root.findViewById(R.id.batteryOptimisationAcceptbutton);
        batteryCancelButton = root.findViewById(R.id.batteryOptimisationCancelbutton);
        batteryLearnMoreButton = root.findViewById(R.id.batteryOptimisationLearnMore);
        shareAzanImage = root.findViewById(R.id.azanpage_share);

        masjidNameView = root.findViewById(R.id.add_masjid_name);
        masjidLocationView = root.findViewById(R.id.add_masjid_location);
        fajrCircle = root.findViewById(R.id.bismillahcircle_fajr);
        progressFajr = root.findViewById(R.id.bismillahcircle_progress_fajr);
        zoharCircle = root.findViewById(R.id.bismillahcircle_zohar);
        progressZohar = root.findViewById(R.id.bismillahcircle_progress_zohar);
        asarCircle = root.findViewById(R.id.bismillahcircle_asar);
        progressAsar = root.findViewById(R.id.bismillahcircle_progress_asar);
        mahribCircle = root.findViewById(R.id.bismillahcircle_mahrib);
        progressMahrib = root.findViewById(R.id.bismillahcircle_progress_mahrib);
        ishaCircle = root.findViewById(R.id.bismillahcircle_isha);
        progressIsha = root.findViewById(R.id.bismillahcircle_progress_isha);
        connectionLostLayout = root.findViewById(R.id.connectionlostlinearlayout);
        reconnectButton = root.findViewById(R.id.reconnectazan);
        azanTimeFajr = root.findViewById(R.id.azan_time_fajr);
        azanTimeZohar = root.findViewById(R.id.azan_time_zohar);
        azanTimeAsar = root.findViewById(R.id.azan_time_asar);
        azanTimeMahrib = root.findViewById(R.id.azan_time_mahrib);
        azanTimeIsha = root.findViewById(R.id.azan_time_isha);
        azanTimeJummah = root.findViewById(R.id.azan_time_jummah);
        TextView azanTimeFajrampm = root.findViewById(R.id.azan_time_ampm_fajr);
        TextView azanTimeZoharampm = root.findViewById(R.id.azan_time_ampm_zohar);
        TextView azanTimeAsarampm = root.findViewById(R.id.azan_time_ampm_asar);
        TextView azanTimeMahribampm = root.findViewById(R.id.azan_time_ampm_mahrib);
        TextView azanTimeIshaampm = root.findViewById(R.id.azan_time_ampm_isha);
        TextView azanTimeJummahampm = root.findViewById(R.id.azan_time_ampm_jummah);
        prayerTimeFajr = root.findViewById(R.id.prayer_time_fajr);
        prayerTimeZohar = root.findViewById(R.id.prayer_time_zohar);
        prayerTimeAsar = root.findViewById(R.id.prayer_time_asar);
        prayerTimeMahrib = root.findViewById(R.id.prayer_time_mahrib);
        prayerTimeIsha = root.findViewById(R.id.prayer_time_isha);
        prayerTimeJummah = root.findViewById(R.id.prayer_time_jummah);
        azanTimeIsraq = root.findViewById(R.id.azan_time_israq);
        azanTimeSun = root.findViewById(R.id.azan_time_sun);
        azanTimeSunset = root.findViewById(R.id.azan_time_suns);


        fajrSwitch = root.findViewById(R.id.switch_fajir);
        zoharSwitch = root.findViewById(R.id.switch_zohar);
        asarSwitch = root.findViewById(R.id.switch_asar);
        mahribSwitch = root.findViewById(R.id.switch_mahrib);
        ishaSwitch = root.findViewById(R.id.switch_isha);
        historyFab = root.findViewById(R.id.azan_history_fab);
        shareFab = root.findViewById(R.id.azan_share_fab);
        ramadanBannerLayout = root.findViewById(R.id.ramadan_banner_ll);
        ramadanBannerButton = root.findViewById(R.id.ramadan_banner_button);
        // The banner shows whenever BHN_AZAN_RAMADAN_TIME holds anything other than its "n/a"
        // default.
        if (!globalPrefs.getString("BHN_AZAN_RAMADAN_TIME", "n/a").equals("n/a")) {
            ramadanBannerLayout.setVisibility(LinearLayout.VISIBLE);

        } else {
            ramadanBannerLayout.setVisibility(LinearLayout.GONE);
        }

        // Every HomeClickListener in this method gets this fragment plus a number from 0 to 21, no
        // two alike; that number is the only thing telling one button's listener from another's.
        ramadanBannerButton.setOnClickListener(new HomeClickListener(this, 17));

        // Skipped while BISMILLAH_FIRSTTIME is still true. The STUDENT branch below writes it
        // false only after this check, so the offline banner can first appear on a later view
        // creation.
        if (!globalPrefs.getBoolean("BISMILLAH_FIRSTTIME", true)) {
            if (!AzanUtils.isAzanServiceRunning(getActivity().getApplicationContext())) {
                connectionLostLayout.setVisibility(LinearLayout.VISIBLE);
                isOffline = true;
            }
        }
        stopAzanFab.setOnClickListener(new HomeClickListener(this, 18));
        playFab.setOnClickListener(new HomeClickListener(this, 19));
        // Started only after the running check above, so that check sees the service state from
        // before this call.
        AzanUtils.startOnlineAzanService(requireContext());

        reconnectButton.setOnClickListener(new HomeClickListener(this, 20));

        // getActiveNetworkInfo returns null when no network is active, and the null test treats
        // that the same as not connected.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (!(activeNetwork != null && activeNetwork.isConnectedOrConnecting())) {
            errorLayout.setVisibility(LinearLayout.VISIBLE);
            errorMessage1.setText("No internet connection!!");
            errorMessage2.setText("Pls enable data connection");
            errorButton.setVisibility(Button.VISIBLE);
            errorButton.setText("REFRESH");
            errorButton.setOnClickListener(new HomeClickListener(this, 21));

        }
        // Five seconds after the view is created, AutoConnectRunnable runs on the main thread with
        // this fragment and the number 0.
        timeoutHandler.postDelayed(new AutoConnectRunnable(this, 0), 5000);

        AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer percentage, truncated: 3 of 15 gives 300 / 15 = 20, so no warning; 2 of 15 gives
        // 13 and shows the low-volume banner.
        int currentVolumePercentage = (currentVolume * 100) / maxVolume;
        if (currentVolumePercentage < 20) {
            errorLayout.setVisibility(LinearLayout.VISIBLE);
            errorMessage1.setText("Media volume too low!!");
            errorMessage2.setText("Pls increase to hear Azan properly");
            errorButton.setVisibility(Button.VISIBLE);
            errorButton.setText("REFRESH");
            errorButton.setOnClickListener(new HomeClickListener(this, 0));
        }
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        // Silent and vibrate raise the same warning, so only the normal ringer mode passes.
        if ((ringerMode == AudioManager.RINGER_MODE_SILENT) || (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
            errorLayout.setVisibility(LinearLayout.VISIBLE);
            errorMessage1.setText("Phone in silent or vibration mode!!");
            errorMessage2.setText("Azan wont come in silent or vibration mode");
            errorButton.setVisibility(Button.VISIBLE);
            errorButton.setText("REFRESH");
            errorButton.setOnClickListener(new HomeClickListener(this, 1));

        }
        // The runtime notification permission exists only from API 33 (TIRAMISU), so older devices
        // skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                // Together the two tests mean any stored value other than "N", including a missing
                // key read as "n/a", shows the GIVE PERMISSION button; the next block handles "N".
                if (globalPrefs.getString("BHN_NOTIFICATION_PER_GRANTED", "n/a").equals("n/a") || !globalPrefs.getString("BHN_NOTIFICATION_PER_GRANTED", "n/a").equals("N")) {
                    errorLayout.setVisibility(LinearLayout.VISIBLE);
                    errorMessage1.setText("Give Notification Permission!!");
                    errorMessage2.setText("To stop azan in Notification panel and to deliver timely azan");
                    errorButton.setVisibility(Button.VISIBLE);
                    errorButton.setText("GIVE PERMISSION");
                    errorButton.setOnClickListener(new HomeClickListener(this, 2));
                }
                // With "N" stored, the button is hidden and only the settings hint and reason text
                // remain.
                if (globalPrefs.getString("BHN_NOTIFICATION_PER_GRANTED", "n/a").equals("N")) {
                    errorLayout.setVisibility(LinearLayout.VISIBLE);
                    errorMessage1.setText("Go to Notification settings & give Notification Permission. Or uninstall and install again for system to ask permission!!");
                    errorMessage2.setText("To stop azan in Notification panel and to deliver timely azan");
                    errorButton.setVisibility(Button.GONE);
                    errorButton.setOnClickListener(new HomeClickListener(this, 3));
                }


            }


        }
        historyFab.setOnClickListener(new HomeClickListener(this, 4));

        // Stays false below API 23, but the banner code is inside the same API check, so older
        // devices never see the battery banner.
        boolean isBatteryOptimizationDisabled = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = requireContext();
            PowerManager pm;
            if (Build.VERSION.SDK_INT >= 23) {
                pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                isBatteryOptimizationDisabled = pm.isIgnoringBatteryOptimizations(context.getPackageName());
            }

            if (!isBatteryOptimizationDisabled) {
                // The banner needs both BHN_BATTERY_PER_GRANTED_HS and BHN_BATTERY_PER_GRANTED to
                // be anything but "N"; a missing key reads as "n/a" and counts as not "N".
                if (globalPrefs.getString("BHN_BATTERY_PER_GRANTED_HS", "n/a").equals("n/a") || !globalPrefs.getString("BHN_BATTERY_PER_GRANTED_HS", "n/a").equals("N")) {
                    if (globalPrefs.getString("BHN_BATTERY_PER_GRANTED", "n/a").equals("n/a") || !globalPrefs.getString("BHN_BATTERY_PER_GRANTED", "n/a").equals("N")) {

                        batteryLayout.setVisibility(LinearLayout.VISIBLE);
                        batteryMessage1.setText("Is your mobile not giving azan on time?");
                        batteryMessage2.setText("Use Data Connection (not wifi) & Disable battery optimisation for Online Azan App.");
                        batteryAcceptButton.setVisibility(Button.GONE);
                        batteryCancelButton.setVisibility(Button.VISIBLE);
                        batteryLearnMoreButton.setVisibility(Button.VISIBLE);
                        batteryLearnMoreButton.setText("LEARN MORE");
                        batteryAcceptButton.setText("DISABLE BATTERY OPTIMISATION");
                        batteryCancelButton.setText("CANCEL");

                        batteryAcceptButton.setOnClickListener(new HomeClickListener(this, 5));
                        batteryLearnMoreButton.setOnClickListener(new HomeClickListener(this, 6));
                        batteryCancelButton.setOnClickListener(new HomeClickListener(this, 7));
                    }
                    // Reached only when the HS key is not "N", so in practice this hides the
                    // banner when BHN_BATTERY_PER_GRANTED is "N".
                    if (globalPrefs.getString("BHN_BATTERY_PER_GRANTED", "n/a").equals("N") || globalPrefs.getString("BHN_BATTERY_PER_GRANTED_HS", "n/a").equals("N")) {
                        batteryLayout.setVisibility(LinearLayout.GONE);

                    }
                }
            }

        }

        // Find the parent LinearLayout for each prayer
        parentLayoutFajr = root.findViewById(R.id.parent_linearlayout_fajr);
        parentLayoutZohar = root.findViewById(R.id.parent_linearlayout_zohar);
        parentLayoutAsar = root.findViewById(R.id.parent_linearlayout_asar);
        parentLayoutMahrib = root.findViewById(R.id.parent_linearlayout_mahrib);
        // All five must be found before the highlight call below, which sets the background of
        // each one.
        parentLayoutIsha = root.findViewById(R.id.parent_linearlayout_isha);

        // Highlight the parent LinearLayout for the current prayer
        highlightCurrentPrayer();


        // BHN_AZAN_BMN uses the uppercase "N/A" sentinel, unlike the "n/a" checks above; while it
        // holds that default, the name falls back to the user's BHN_MASJID_NAME in capitals.
        if (globalPrefs.getString("BHN_AZAN_BMN", "N/A").equals("N/A")) {
            masjidNameView.setText(userPrefs.getString("BHN_MASJID_NAME", "").toUpperCase());

        } else {
            masjidNameView.setText(globalPrefs.getString("BHN_AZAN_BMN", ""));
        }
        // The location has no fallback, so a missing key shows empty text.
        masjidLocationView.setText(globalPrefs.getString("BHN_AZAN_BLOC", ""));
        shareAzanImage.setOnClickListener(new HomeClickListener(this, 8));

        shareFab.setOnClickListener(new HomeClickListener(this, 9));

        inviteOthersLayout.setOnClickListener(new HomeClickListener(this, 10));
        shareButton.setOnClickListener(new HomeClickListener(this, 11));

        // The times, mosque image, first-run flag and alarm sync all happen only when BHN_W is
        // exactly "STUDENT"; otherwise only the switch listeners after this block are attached.
        if (globalPrefs.getString("BHN_W", "").equals("STUDENT")) {


            // The first five keys, from USERID to CLASS, fill the azan-time column for Fajr,
            // Zohar, Asar, Mahrib and Isha in that order; highlightCurrentPrayer reads the same
            // keys as fallbacks.
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_USERID", "") != "") {
                // Like every other value, the Fajr azan time goes through formatTime.
                azanTimeFajr.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_USERID", "")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NAME", "") != "") {
                azanTimeZohar.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NAME", "")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_EMAIL", "") != "") {
                azanTimeAsar.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_EMAIL", "")));
            }

            if (globalPrefs.getString("BHN_STUDENT_CURRENT_PHONE", "") != "") {
                azanTimeMahrib.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_PHONE", "")));
            }

            if (globalPrefs.getString("BHN_STUDENT_CURRENT_CLASS", "") != "") {
                azanTimeIsha.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_CLASS", "")));
            }
            // The NS_ keys fill the prayer-time column (FP, ZP, AP, MP, IP), the Jummah azan and
            // prayer times (JA, JP), and azanTimeIsraq, azanTimeSun and azanTimeSunset (IS, SR,
            // SS).
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NS_FP", "") != "") {
                prayerTimeFajr.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NS_FP", " ")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NS_ZP", "") != "") {
                prayerTimeZohar.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NS_ZP", " ")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NS_AP", "") != "") {
                prayerTimeAsar.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NS_AP", " ")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NS_MP", "") != "") {
                prayerTimeMahrib.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NS_MP", " ")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NS_IP", "") != "") {
                prayerTimeIsha.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NS_IP", " ")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NS_JA", "") != "") {
                azanTimeJummah.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NS_JA", " ")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NS_JP", "") != "") {
                prayerTimeJummah.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NS_JP", " ")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NS_IS", "") != "") {
                azanTimeIsraq.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NS_IS", " ")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NS_SR", "") != "") {
                azanTimeSun.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NS_SR", " ")));
            }
            if (globalPrefs.getString("BHN_STUDENT_CURRENT_NS_SS", "") != "") {
                azanTimeSunset.setText(formatTime(globalPrefs.getString("BHN_STUDENT_CURRENT_NS_SS", " ")));
            }

            // The image name stored under BHN_AZAN_BMI goes into the address handed to Glide, and
            // the default mosque drawable shows until the load finishes.
            if (globalPrefs.getString("BHN_AZAN_BMI", "") != "") {

                Glide.with(getActivity()).load(data.DataStore.backendUrl("https://mosque-images.example/bmi/" + globalPrefs.getString("BHN_AZAN_BMI", ""))).placeholder(R.drawable.bismillahdefaultimage).into(mosqueImage);
            }
            // Writing false here arms the offline check near the top of this method for later view
            // creations.
            SharedPreferences.Editor globalEditor = globalPrefs.edit();
            globalEditor.putBoolean("BISMILLAH_FIRSTTIME", false).apply();
            // A missing flag defaults to true, so when no flags are stored, all five prayers get
            // subscribed and scheduled.
            boolean fajirAlarm = globalPrefs.getBoolean("ALARM_FAJIR", true);
            boolean zoharAlarm = globalPrefs.getBoolean("ALARM_ZOHAR", true);
            boolean asarAlarm = globalPrefs.getBoolean("ALARM_ASAR", true);
            boolean mahribAlarm = globalPrefs.getBoolean("ALARM_MAHRIB", true);
            boolean ishaAlarm = globalPrefs.getBoolean("ALARM_ISHA", true);
            // Prayer ids 1 to 5 (Fajr to Isha) are shared by the topic names, the AzanUtils alarm
            // calls and the highlight numbering. Writing true back makes a defaulted flag explicit
            // in storage.
            if (fajirAlarm) {
                globalEditor.putBoolean("ALARM_FAJIR", true);
                globalEditor.apply();
                subscribeAlarm(1, fajrCircle, progressFajr);

                AzanUtils.scheduleAlarmMinus3(1, globalPrefs, getActivity().getApplicationContext());
                // Whether scheduleAlarmPlus3 or cancelAzanAlarm runs depends on
                // isOfflineAzanEnabled for the same ALARM_FAJIR key; the Zohar to Isha blocks
                // repeat this pattern with ids 2 to 5.
                if (AzanUtils.isOfflineAzanEnabled(globalPrefs, "ALARM_FAJIR")) {

                    AzanUtils.scheduleAlarmPlus3(1, globalPrefs, getActivity().getApplicationContext());
                } else {

                    AzanUtils.cancelAzanAlarm(getActivity().getApplicationContext(), 1);
                }

                fajrSwitch.setImageDrawable(getResources().getDrawable(R.drawable.baseline_volume_up_24));
            } else {
                // A disabled prayer is unsubscribed from its topic and has its reminder alarm
                // cancelled, and its switch shows the volume-off icon.
                unsubscribeAlarm(1, fajrCircle, progressFajr);
                AzanUtils.cancelReminderAlarm(getActivity().getApplicationContext(), 1);

                fajrSwitch.setImageDrawable(getResources().getDrawable(R.drawable.baseline_volume_off_24));
            }
            // Zohar follows the Fajr steps with id 2 and the ALARM_ZOHAR key.
            if (zoharAlarm) {

                globalEditor.putBoolean("ALARM_ZOHAR", true);
                globalEditor.apply();
                subscribeAlarm(2, zoharCircle, progressZohar);
                AzanUtils.scheduleAlarmMinus3(2, globalPrefs, getActivity().getApplicationContext());
                if (AzanUtils.isOfflineAzanEnabled(globalPrefs, "ALARM_ZOHAR")) {
                    AzanUtils.scheduleAlarmPlus3(2, globalPrefs, getActivity().getApplicationContext());
                } else {
                    AzanUtils.cancelAzanAlarm(getActivity().getApplicationContext(), 2);
                }


                zoharSwitch.setImageDrawable(getResources().getDrawable(R.drawable.baseline_volume_up_24));
            } else {
                unsubscribeAlarm(2, zoharCircle, progressZohar);
                AzanUtils.cancelReminderAlarm(getActivity().getApplicationContext(), 2);
                zoharSwitch.setImageDrawable(getResources().getDrawable(R.drawable.baseline_volume_off_24));
            }
            // Asar follows the same steps with id 3 and the ALARM_ASAR key.
            if (asarAlarm) {

                globalEditor.putBoolean("ALARM_ASAR", true);
                globalEditor.apply();
                subscribeAlarm(3, asarCircle, progressAsar);
                AzanUtils.scheduleAlarmMinus3(3, globalPrefs, getActivity().getApplicationContext());
                if (AzanUtils.isOfflineAzanEnabled(globalPrefs, "ALARM_ASAR")) {
                    AzanUtils.scheduleAlarmPlus3(3, globalPrefs, getActivity().getApplicationContext());
                } else {
                    AzanUtils.cancelAzanAlarm(getActivity().getApplicationContext(), 3);
                }

                asarSwitch.setImageDrawable(getResources().getDrawable(R.drawable.baseline_volume_up_24));
            } else {
                unsubscribeAlarm(3, asarCircle, progressAsar);
                AzanUtils.cancelReminderAlarm(getActivity().getApplicationContext(), 3);
                asarSwitch.setImageDrawable(getResources().getDrawable(R.drawable.baseline_volume_off_24));
            }
            // Mahrib follows the same steps with id 4 and the ALARM_MAHRIB key.
            if (mahribAlarm) {

                globalEditor.putBoolean("ALARM_MAHRIB", true);
                globalEditor.apply();
                subscribeAlarm(4, mahribCircle, progressMahrib);
                AzanUtils.scheduleAlarmMinus3(4, globalPrefs, getActivity().getApplicationContext());
                if (AzanUtils.isOfflineAzanEnabled(globalPrefs, "ALARM_MAHRIB")) {
                    AzanUtils.scheduleAlarmPlus3(4, globalPrefs, getActivity().getApplicationContext());
                } else {
                    AzanUtils.cancelAzanAlarm(getActivity().getApplicationContext(), 4);
                }

                mahribSwitch.setImageDrawable(getResources().getDrawable(R.drawable.baseline_volume_up_24));
            } else {
                unsubscribeAlarm(4, mahribCircle, progressMahrib);
                AzanUtils.cancelReminderAlarm(getActivity().getApplicationContext(), 4);
                mahribSwitch.setImageDrawable(getResources().getDrawable(R.drawable.baseline_volume_off_24));
            }
            // Isha follows the same steps with id 5 and the ALARM_ISHA key.
            if (ishaAlarm) {

                globalEditor.putBoolean("ALARM_ISHA", true);
                globalEditor.apply();
                subscribeAlarm(5, ishaCircle, progressIsha);
                AzanUtils.scheduleAlarmMinus3(5, globalPrefs, getActivity().getApplicationContext());
                if (AzanUtils.isOfflineAzanEnabled(globalPrefs, "ALARM_ISHA")) {
                    AzanUtils.scheduleAlarmPlus3(5, globalPrefs, getActivity().getApplicationContext());
                } else {
                    AzanUtils.cancelAzanAlarm(getActivity().getApplicationContext(), 5);
                }


                ishaSwitch.setImageDrawable(getResources().getDrawable(R.drawable.baseline_volume_up_24));
            } else {
                unsubscribeAlarm(5, ishaCircle, progressIsha);
                AzanUtils.cancelReminderAlarm(getActivity().getApplicationContext(), 5);
                ishaSwitch.setImageDrawable(getResources().getDrawable(R.drawable.baseline_volume_off_24));
            }
        }

        // Attached outside the STUDENT block, so the switches respond to taps even when that block
        // did not set their icons.
        fajrSwitch.setOnClickListener(new HomeClickListener(this, 12));
        zoharSwitch.setOnClickListener(new HomeClickListener(this, 13));
        asarSwitch.setOnClickListener(new HomeClickListener(this, 14));
        mahribSwitch.setOnClickListener(new HomeClickListener(this, 15));
        ishaSwitch.setOnClickListener(new HomeClickListener(this, 16));


    }

    /**
     * Picks one row by turning each stored "H:M" time into minutes since midnight and comparing it
     * with the clock. Fajr chooses between 1 and 2, each later prayer whose time has passed moves
     * the pick forward, and a passed Isha time sends it back to Fajr. At 14:00 (840) with Fajr
     * 5:10, Zohar 13:30, Asar 16:45, Mahrib 18:30 and Isha 20:00: Fajr 310 is earlier, giving 2,
     * and Zohar 810 < 840 gives 3. The rest are later, so Asar is highlighted.
     */
    public void highlightCurrentPrayer() {
        // Get the current time in hours and minutes
        Calendar currentTime = Calendar.getInstance();
        int currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
        int currentMinute = currentTime.get(Calendar.MINUTE);

        // 1 = Fajr, 2 = Zohar, 3 = Asar, 4 = Mahrib, 5 = Isha; Fajr when the Fajr time can't be read
        int currentPrayer = 1;
        boolean fajrTimeRead = false;
        try {
            // The NS_FP key wins when set; otherwise the USERID key, which is also shown as the
            // Fajr azan time, is used.
            if (!globalPrefs.getString("BHN_STUDENT_CURRENT_NS_FP", "").isEmpty()) {
                String[] time = globalPrefs.getString("BHN_STUDENT_CURRENT_NS_FP", "").split(":");
                // The test is >=, so Fajr stays picked through its own minute; one minute later
                // the pick moves to 2.
                if (Integer.valueOf(time[0].trim()) * 60 + Integer.valueOf(time[1].trim()) >= currentHour * 60 + currentMinute) {
                    currentPrayer = 1;
                } else {
                    currentPrayer = 2;
                }
            } else {
                String[] time = globalPrefs.getString("BHN_STUDENT_CURRENT_USERID", "").split(":");
                if (Integer.valueOf(time[0].trim()) * 60 + Integer.valueOf(time[1].trim()) >= currentHour * 60 + currentMinute) {
                    currentPrayer = 1;
                } else {
                    currentPrayer = 2;
                }
            }
            // Reached only when the Fajr string parsed; an empty or non-numeric Fajr value skips
            // the Zohar to Isha checks entirely.
            fajrTimeRead = true;
        } catch (NumberFormatException e) {
            currentPrayer = 1;
        }

        if (fajrTimeRead) {
            try {
                // Every check runs rather than stopping at the first time still ahead, and each
                // uses a strict <. With Zohar at 13:30, the pick stays 2 at 13:30 and becomes 3
                // from 13:31.
                if (!globalPrefs.getString("BHN_STUDENT_CURRENT_NS_ZP", "").isEmpty()) {
                    String[] time = globalPrefs.getString("BHN_STUDENT_CURRENT_NS_ZP", "").split(":");
                    if (Integer.valueOf(time[0].trim()) * 60 + Integer.valueOf(time[1].trim()) < currentHour * 60 + currentMinute) {
                        currentPrayer = 3;
                    }
                } else {
                    String[] time = globalPrefs.getString("BHN_STUDENT_CURRENT_NAME", "").split(":");
                    if (Integer.valueOf(time[0].trim()) * 60 + Integer.valueOf(time[1].trim()) < currentHour * 60 + currentMinute) {
                        currentPrayer = 3;
                    }
                }

                if (!globalPrefs.getString("BHN_STUDENT_CURRENT_NS_AP", "").isEmpty()) {
                    String[] time = globalPrefs.getString("BHN_STUDENT_CURRENT_NS_AP", "").split(":");
                    if (Integer.valueOf(time[0].trim()) * 60 + Integer.valueOf(time[1].trim()) < currentHour * 60 + currentMinute) {
                        currentPrayer = 4;
                    }
                } else {
                    String[] time = globalPrefs.getString("BHN_STUDENT_CURRENT_EMAIL", "").split(":");
                    if (Integer.valueOf(time[0].trim()) * 60 + Integer.valueOf(time[1].trim()) < currentHour * 60 + currentMinute) {
                        currentPrayer = 4;
                    }
                }

                if (!globalPrefs.getString("BHN_STUDENT_CURRENT_NS_MP", "").isEmpty()) {
                    String[] time = globalPrefs.getString("BHN_STUDENT_CURRENT_NS_MP", "").split(":");
                    if (Integer.valueOf(time[0].trim()) * 60 + Integer.valueOf(time[1].trim()) < currentHour * 60 + currentMinute) {
                        currentPrayer = 5;
                    }
                } else {
                    String[] time = globalPrefs.getString("BHN_STUDENT_CURRENT_PHONE", "").split(":");
                    if (Integer.valueOf(time[0].trim()) * 60 + Integer.valueOf(time[1].trim()) < currentHour * 60 + currentMinute) {
                        currentPrayer = 5;
                    }
                }

                // After Isha the next prayer is Fajr
                if (!globalPrefs.getString("BHN_STUDENT_CURRENT_NS_IP", "").isEmpty()) {
                    String[] time = globalPrefs.getString("BHN_STUDENT_CURRENT_NS_IP", "").split(":");
                    // At 21:00 with Isha at 20:00, this resets the pick to Fajr even though the
                    // Mahrib check had already reached 5.
                    if (Integer.valueOf(time[0].trim()) * 60 + Integer.valueOf(time[1].trim()) < currentHour * 60 + currentMinute) {
                        currentPrayer = 1;
                    }
                } else {
                    String[] time = globalPrefs.getString("BHN_STUDENT_CURRENT_CLASS", "").split(":");
                    if (Integer.valueOf(time[0].trim()) * 60 + Integer.valueOf(time[1].trim()) < currentHour * 60 + currentMinute) {
                        currentPrayer = 1;
                    }
                }
            } catch (NumberFormatException e) {
                // Keep the prayer found so far
            }
        }

        // All five rows go back to white first, so repeated calls leave exactly one green row.
        parentLayoutFajr.setBackgroundColor(getResources().getColor(R.color.white));
        parentLayoutZohar.setBackgroundColor(getResources().getColor(R.color.white));
        parentLayoutAsar.setBackgroundColor(getResources().getColor(R.color.white));
        parentLayoutMahrib.setBackgroundColor(getResources().getColor(R.color.white));
        parentLayoutIsha.setBackgroundColor(getResources().getColor(R.color.white));

        View currentLayout;
        if (currentPrayer == 1) {
            currentLayout = parentLayoutFajr;
        } else if (currentPrayer == 2) {
            currentLayout = parentLayoutZohar;
        } else if (currentPrayer == 3) {
            currentLayout = parentLayoutAsar;
        } else if (currentPrayer == 4) {
            currentLayout = parentLayoutMahrib;
        } else if (currentPrayer == 5) {
            currentLayout = parentLayoutIsha;
        } else {
            return;
        }
        currentLayout.setBackgroundColor(getResources().getColor(R.color.green_300));
    }

    /**
     * Hides the circle and shows the spinner while FirebaseMessaging leaves this prayer's topic;
     * CircleImageCallback gets the number 1, the circle, the spinner and this fragment to handle
     * completion.
     */
    public void unsubscribeAlarm(int topicId, ImageView circle, ProgressBar progress) {


        String id = ((WhatsappMainActivityNew) getActivity()).userPrefs.getString("BHN_USER_ID", "");
        circle.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        circle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.circular_progress_bar_white));
        // Drops the last two characters of BHN_USER_ID, so the id needs at least two characters.
        // For example, "ABC123XY" with topicId 3 gives the fixed prefix followed by "-ABC123-3".
        StringBuilder updatedId = new StringBuilder(id.substring(0, id.length() - 2));
        FirebaseMessaging fm = FirebaseMessaging.getInstance();
        Task<Void> task = fm.unsubscribeFromTopic("bismillahhirrahmannirraheem-" + updatedId + "-" + topicId);
        task.addOnCompleteListener(new CircleImageCallback(1, circle, progress, this));


    }

    /**
     * Builds the topic exactly as unsubscribeAlarm does, so a subscribe and a later unsubscribe
     * with the same user and topicId address one topic; here the callback gets 0 instead of 1.
     */
    public void subscribeAlarm(int topicId, ImageView circle, ProgressBar progress) {
        String id = ((WhatsappMainActivityNew) getActivity()).userPrefs.getString("BHN_USER_ID", "");
        circle.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        circle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.circular_progress_bar_white, null));
        // Same trim as in unsubscribeAlarm: an id of "ABC123XY" becomes "ABC123", and shorter than
        // two characters makes substring throw.
        StringBuilder updatedId = new StringBuilder(id.substring(0, id.length() - 2));

        FirebaseMessaging fm = FirebaseMessaging.getInstance();
        Task<Void> task = fm.subscribeToTopic("bismillahhirrahmannirraheem-" + updatedId + "-" + topicId);
        task.addOnCompleteListener(new CircleImageCallback(0, circle, progress, this));


    }


}
