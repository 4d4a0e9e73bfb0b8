package in.soltetor.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.azan.ui.AzanHistoryFragment;
import app.azan.ui.PrayerTimesFragment;
import app.azan.util.AzanUtils;

import backend.Backend;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import in.soltetor.nfa.fragments.fInviteNew;
import in.soltetor.nfa.fragments.fSettingsNew;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Issue 7: the bottom-navigation home after a student sign-in, with the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class AzanHomeTest {
    static final String MOSQUE = "100201";
    Backend backend;
    Context app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        student(backend);
    }

    /** A student of MOSQUE (the stub holds its times), Firebase initialised as at app start. */
    static void student(Backend backend) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:123:android:abc")
                    .setProjectId("p").setApiKey("AIzaFake0000000000000000000000000000000").setGcmSenderId("123").build());
        }
        // what the student sign-in leaves in the user preferences
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("BHN_USER_ID", MOSQUE)
                .putString("BHN_W", "STUDENT").putString("BHN_MASJID_NAME", "Masjid Noor")
                .putString("LOGGED_IN_STATUS", "SIGNED_IN").apply();
        backend.addMosque(MOSQUE, "Masjid Noor").setAzanTimes(MOSQUE, "5:10", "12:30", "15:45", "18:20", "19:40");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("condition not met in time", cond.call());
    }

    static String text(WhatsappMainActivityNew a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Fragment shown(WhatsappMainActivityNew a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * The end of a student sign-in: the mosque's settings are asked for (role STUDENTSIGNIN) and the
     * reply, with the mosque's "bnul" flag, opens the bottom-navigation home.
     */
    static WhatsappMainActivityNew signIn(Backend backend) throws Exception {
        backend.table("azantimes").get(0).put("bnul", "true");
        android.app.Activity signIn = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        util.AppUtils.sendMosqueSettingsRequest(signIn, "STUDENTSIGNIN", false);
        await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(WhatsappMainActivityNew.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WhatsappMainActivityNew.class, next).setup().get();
    }

    WhatsappMainActivityNew home() throws Exception {
        return signIn(backend);
    }

    /** The "MyData" broadcasts the screens send the azan service, as they come. */
    static List<Intent> myData(Context a) {
        List<Intent> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(a).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                sent.add(i);
            }
        }, new android.content.IntentFilter("MyData"));
        return sent;
    }

    List<Integer> alarmCodes() {
        ShadowAlarmManager sam = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<Integer> codes = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm s : sam.getScheduledAlarms()) {
            codes.add(shadowOf(s.operation).getRequestCode());
        }
        return codes;
    }

    @Test
    public void prayerTimesShownAreTheStubTimesOfTheMosqueWithTheNextPrayerHighlighted() throws Exception {
        // the stub also holds the mosque's location and its Fajr prayer (jamaat) time
        backend.table("azantimes").get(0).put("bloc", "Old City").put("fp", "5:30");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("BHN_TK", "tk7").apply();
        WhatsappMainActivityNew a = home();
        assertEquals(MOSQUE, backend.last("bhnml").optString("a"));
        assertEquals("tk7", a.getSharedPreferences("global", Context.MODE_PRIVATE).getString("BHN_TK", ""));
        // the azan tab shows the times the sign-in stored; choosing it again re-reads them
        a.bottomNavigation.setSelectedItemId(R.id.navigation_settings);
        idle();
        assertTrue(shown(a) instanceof fSettingsNew);
        a.bottomNavigation.setSelectedItemId(R.id.navigation_azan);
        idle();
        assertTrue(shown(a) instanceof PrayerTimesFragment);
        assertEquals(" 5 : 10 ", text(a, R.id.azan_time_fajr));
        assertEquals(" 12 : 30 ", text(a, R.id.azan_time_zohar));
        assertEquals(" 3 : 45 ", text(a, R.id.azan_time_asar));
        assertEquals(" 6 : 20 ", text(a, R.id.azan_time_mahrib));
        assertEquals(" 7 : 40 ", text(a, R.id.azan_time_isha));
        assertEquals("MASJID NOOR", text(a, R.id.add_masjid_name));
        assertEquals("Old City", text(a, R.id.add_masjid_location));
        assertEquals(" 5 : 30 ", text(a, R.id.prayer_time_fajr));

        Calendar now = Calendar.getInstance();
        int m = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int[] t = {330, 750, 945, 1100, 1180};
        int next = t[0] >= m ? 0 : 1;
        for (int i = 1; i < 5; i++) {
            if (t[i] < m) next = (i + 1) % 5;
        }
        int[] rows = {R.id.parent_linearlayout_fajr, R.id.parent_linearlayout_zohar, R.id.parent_linearlayout_asar,
                R.id.parent_linearlayout_mahrib, R.id.parent_linearlayout_isha};
        int green = a.getResources().getColor(R.color.green_300);
        for (int i = 0; i < 5; i++) {
            int c = ((ColorDrawable) a.findViewById(rows[i]).getBackground()).getColor();
            assertEquals("row " + i, i == next ? green : a.getResources().getColor(R.color.white), c);
        }
    }

    @Test
    public void turningAPrayerOffCancelsItsAlarmAndKeepsTheOthers() throws Exception {
        WhatsappMainActivityNew a = home();
        a.bottomNavigation.setSelectedItemId(R.id.navigation_share);
        idle();
        a.bottomNavigation.setSelectedItemId(R.id.navigation_azan);
        idle();
        // the reminder alarms (3 minutes before each azan) of all five prayers are set
        for (int i = 1; i <= 5; i++) {
            assertTrue("reminder " + i, alarmCodes().contains(10923602 + i));
        }
        a.findViewById(R.id.switch_asar).performClick();
        idle();
        SharedPreferences g = a.getSharedPreferences("global", Context.MODE_PRIVATE);
        assertFalse(g.getBoolean("ALARM_ASAR", true));
        assertFalse(alarmCodes().contains(10923602 + 3));
        assertTrue(alarmCodes().contains(10923602 + 2));
        // and on again schedules it again
        a.findViewById(R.id.switch_asar).performClick();
        idle();
        assertTrue(g.getBoolean("ALARM_ASAR", false));
        assertTrue(alarmCodes().contains(10923602 + 3));
    }

    @Test
    public void historyListsWhatTheStubRecordedForTheMosque() throws Exception {
        backend.table("azanhistory").add(new JSONObject().put("user", MOSQUE).put("ck", "2")
                .put("dt", "2026-12-14-12-33").put("ui", "ident-1").put("rs", "seg-1"));
        backend.table("azanhistory").add(new JSONObject().put("user", "999901").put("ck", "4")
                .put("dt", "2026-12-14-18-20").put("ui", "other").put("rs", "other"));
        WhatsappMainActivityNew a = home();
        a.findViewById(R.id.azan_history_fab).performClick();
        idle();
        assertTrue(shown(a) instanceof AzanHistoryFragment);
        RecyclerView list = a.findViewById(R.id.azanHistoryRecylerView);
        await(() -> backend.last("bhnahl") != null && list.getAdapter().getItemCount() == 1
                && "2".equals(((TextView) list.getChildAt(0).findViewById(R.id.azan_ck)).getText().toString()));
        assertEquals("100200", backend.last("bhnahl").optString("a"));
        View row = list.getChildAt(0);
        assertEquals(a.getString(R.string.zohar), ((TextView) row.findViewById(R.id.azanhistoryfirstline)).getText().toString());
        assertEquals("12:33 pm", ((TextView) row.findViewById(R.id.azan_history_time)).getText().toString());
        // play sends the row's azan to the service
        List<Intent> sent = myData(a);
        row.findViewById(R.id.bt_history_play).performClick();
        idle();
        assertEquals("seg-1", sent.get(0).getStringExtra("rs"));
        assertEquals("yes", sent.get(0).getStringExtra("mannualtrigger"));
        // back returns to the prayer times
        a.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(shown(a) instanceof PrayerTimesFragment);
    }

    @Test
    public void historyDateHeadersStayOnTheFirstRowOfEachDayWhenARowIsBoundAgain() throws Exception {
        for (String dt : new String[]{"2026-12-14-05-10", "2026-12-14-12-33", "2026-12-15-05-11"}) {
            backend.table("azanhistory").add(new JSONObject().put("user", MOSQUE).put("ck", "1").put("dt", dt).put("ui", "u").put("rs", "r"));
        }
        WhatsappMainActivityNew a = home();
        a.findViewById(R.id.azan_history_fab).performClick();
        idle();
        RecyclerView list = a.findViewById(R.id.azanHistoryRecylerView);
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        list.getAdapter().notifyItemChanged(1); // as when the row scrolls back into view
        await(() -> !list.isComputingLayout() && !list.hasPendingAdapterUpdates());
        int[] header = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            assertEquals(header[i], list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.azan_date).getVisibility());
        }
    }

    @Test
    public void historyKeepsTheFetchingRowWhenTheServerCannotBeReached() throws Exception {
        WhatsappMainActivityNew a = home();
        backend.stop();
        System.setProperty("nfa.backend", "http://127.0.0.1:1"); // a closed loopback port
        try {
            a.findViewById(R.id.azan_history_fab).performClick();
            idle();
            Thread.sleep(300);
            idle();
            RecyclerView list = a.findViewById(R.id.azanHistoryRecylerView);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Fetching data...", ((TextView) list.getChildAt(0).findViewById(R.id.azan_ck)).getText().toString());
        } finally {
            backend = Backend.start();
        }
    }

    @Test
    public void historyOpensWithNoUserIdStoredAndSurvivesARotation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        WhatsappMainActivityNew a = home();
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("BHN_USER_ID").commit();
        a.findViewById(R.id.azan_history_fab).performClick();
        idle();
        await(() -> backend.last("bhnahl") != null);
        assertEquals("00", backend.last("bhnahl").optString("a"));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("BHN_USER_ID", MOSQUE).commit();
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, state);
        // a rotation with the history shown restores its view without a crash
        Robolectric.buildActivity(WhatsappMainActivityNew.class, a.getIntent()).setup(state);
    }

    @Test
    public void stopAndReplaySendTheServiceItsCommands() throws Exception {
        WhatsappMainActivityNew a = home();
        SharedPreferences g = a.getSharedPreferences("global", Context.MODE_PRIVATE);
        g.edit().putString("BHN_AZAN_IN_PROGRESS_N_UI", "u9").putString("BHN_AZAN_IN_PROGRESS_N_CK", "3")
                .putString("BHN_AZAN_IN_PROGRESS_N_RS", "r9").apply();
        List<Intent> sent = myData(a);
        a.findViewById(R.id.bt_play).performClick();
        a.findViewById(R.id.stopAzanFab).performClick();
        idle();
        assertEquals("r9", sent.get(0).getStringExtra("rs"));
        assertEquals("3", sent.get(0).getStringExtra("myCustomKey"));
        assertEquals("yes", sent.get(0).getStringExtra("mannualtrigger"));
        assertEquals("", sent.get(1).getStringExtra("rs"));
        assertEquals("no", sent.get(1).getStringExtra("mannualtrigger"));
    }

    @Test
    public void shareAndRateStartTheirIntents() throws Exception {
        WhatsappMainActivityNew a = home();
        a.findViewById(R.id.azan_share_fab).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertNotNull(share);
        String text = share.getAction().equals(Intent.ACTION_CHOOSER)
                ? share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                : share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Masjid Noor") && text.contains("1002" + "99"));
        a.bottomNavigation.setSelectedItemId(R.id.navigation_share);
        idle();
        assertTrue(shown(a) instanceof fInviteNew);
        a.findViewById(R.id.bismillahrateusbutton).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=in.soltetor.nfa", rate.getDataString());
        a.findViewById(R.id.learn_how_to_fix_error_ia_button).performClick();
        assertEquals("in.soltetor.nfa.s3transferutility.StepperWizardLight",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoConnectHidesTheConnectionLostBannerOnceTheServiceRuns() throws Exception {
        WhatsappMainActivityNew a = home();
        PrayerTimesFragment f = (PrayerTimesFragment) shown(a);
        f.isOffline = true;
        f.connectionLostLayout.setVisibility(View.VISIBLE);
        new app.handler.DelayedPost(f, 0, 5).run();
        // while the service is not running the banner stays (the check has asked it to start)
        assertEquals(View.VISIBLE, f.connectionLostLayout.getVisibility());
        assertTrue(f.isOffline);
        // once the service runs, the next check hides the banner
        android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
        info.service = new android.content.ComponentName(app, onlineAzanService.class);
        List<android.app.ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        running.add(info);
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
        new app.handler.DelayedPost(f, 0, 5).run();
        assertEquals(View.GONE, f.connectionLostLayout.getVisibility());
        assertFalse(f.isOffline);
    }

    @Test
    public void ramadanBannerOpensTheCalendarImageWithItsPlaceholderFirst() throws Exception {
        backend.table("azantimes").get(0).put("rt", "rc-2026.png");
        WhatsappMainActivityNew a = home();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ramadan_banner_ll).getVisibility());
        a.findViewById(R.id.ramadan_banner_button).performClick();
        idle();
        assertTrue(shown(a) instanceof app.azan.ui.AzanCalendarFragment);
        com.github.chrisbanes.photoview.PhotoView photo = a.findViewById(R.id.photo_view);
        assertNotNull(photo.getDrawable());
        a.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(shown(a) instanceof PrayerTimesFragment);
    }

    @Test
    public void bannersShowTheLastFailingCheckAndTheirButtonsReCheck() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 1, 0);
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
        WhatsappMainActivityNew a = home();
        // low volume and silent mode both fail; the ringer check comes later and wins
        assertEquals(View.VISIBLE, a.findViewById(R.id.otherazanerrorslayout).getVisibility());
        assertEquals("Phone in silent or vibration mode!!", text(a, R.id.otherazanerrorsmsg1));
        a.findViewById(R.id.otherazanerrorsbutton).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.otherazanerrorslayout).getVisibility());
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_NORMAL);
        a.findViewById(R.id.otherazanerrorsbutton).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.otherazanerrorslayout).getVisibility());
        // the battery banner's cancel hides it for good
        assertEquals(View.VISIBLE, a.findViewById(R.id.batteryOptimisationLayout).getVisibility());
        a.findViewById(R.id.batteryOptimisationCancelbutton).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.batteryOptimisationLayout).getVisibility());
        assertEquals("N", a.getSharedPreferences("global", Context.MODE_PRIVATE).getString("BHN_BATTERY_PER_GRANTED_HS", ""));
        a.bottomNavigation.setSelectedItemId(R.id.navigation_share);
        idle();
        a.bottomNavigation.setSelectedItemId(R.id.navigation_azan);
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.batteryOptimisationLayout).getVisibility());
        // a cancelled notification permission request (empty results) records no answer
        a.onRequestPermissionsResult(500, new String[0], new int[0]);
        assertEquals("n/a", a.getSharedPreferences("global", Context.MODE_PRIVATE).getString("BHN_NOTIFICATION_PER_GRANTED", "n/a"));
    }
}
