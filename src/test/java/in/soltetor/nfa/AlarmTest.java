/*
 * Exercises azan scheduling and playback under Robolectric against the stub backend. The times
 * screen sets per-prayer alarms and Firebase topics; fired alarms and pushes start
 * onlineAzanService's static player; the quick-settings tile flips AZAN_ALLOWED, which both muted
 * alarms and a playing azan check. setUp seeds one user and the stored prayer times and restarts
 * Firebase. tearDown destroys every service a test started and releases the static player. Alarms
 * are found by request code, and waits poll the main looper against a real-time deadline.
 */
package in.soltetor.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.service.quicksettings.Tile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import app.azan.util.AzanUtils;
import backend.Backend;
import com.google.firebase.FirebaseApp;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import in.soltetor.nfa.fragments.fAddStudent;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import in.soltetor.nfa.utils.bhnFirebase;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
  /**
   * Base of the Firebase topic names; the prayer number is appended, as the queue checks below
   * show.
   */
  private static final String TOPIC = "bismillahhirrahmannirraheem-ABC1-";
  private Application app;
  private SharedPreferences global;
  private SharedPreferences user;
  private AlarmManager alarms;
  private Backend backend;
  /**
   * Controllers of every started service, kept so tearDown can destroy them; a test that destroys
   * one itself removes it from this list first.
   */
  private final List<ServiceController<onlineAzanService>> services = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    backend = Backend.start();
    app = ApplicationProvider.getApplicationContext();
    global = app.getSharedPreferences("global", Context.MODE_PRIVATE);
    user = PreferenceManager.getDefaultSharedPreferences(app);
    alarms = app.getSystemService(AlarmManager.class);
    // Lets the app schedule exact alarms, which the tests then read back from the shadow alarm
    // manager.
    ShadowAlarmManager.setCanScheduleExactAlarms(true);
    // what FirebaseInitProvider does at app start on a device: options from the app's resources
    FirebaseApp.getApps(app).forEach(FirebaseApp::delete);
    // TopicsStore keeps a static weak reference; clearing it makes the store be rebuilt for this
    // test's application instead of reused from an earlier test.
    Field store = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference");
    store.setAccessible(true);
    store.set(null, null);
    FirebaseApp.initializeApp(app);
    // The user id is seeded in both the default preferences and "global".
    user.edit().putString("BHN_USER_ID", "ABC123").apply();
    // USERID, NAME and EMAIL hold prayers 1, 2 and 3 (5:10, 13:01, 15:45), as the first test's
    // alarms show. The offline ID and RF values form the segment URLs. The loop count is the
    // number of segments queued after the opening asset: 40 gives 41 media items in the playback
    // test.
    global.edit().putString("BHN_USER_ID", "ABC123").putString("BHN_STUDENT_CURRENT_USERID", "5:10")
        .putString("BHN_STUDENT_CURRENT_NAME", "13:01").putString("BHN_STUDENT_CURRENT_EMAIL", "15:45")
        .putString("BHN_STUDENT_CURRENT_PHONE", "18:20").putString("BHN_STUDENT_CURRENT_CLASS", "19:40")
        .putString("BHN_AZAN_OFFLINE_ID", "ap-south-1:u1").putString("BHN_AZAN_OFFLINE_RF", "r1")
        .putString("BHN_AZAN_OFFLINE_RO", "r2").putInt("UMMAH_CONFIG_LOOP_COUNT", 2).apply();
  }

  @After
  public void tearDown() {
    // unregisters the "MyData" receivers (the local broadcast manager outlives the test)
    services.forEach(ServiceController::destroy);
    // The player is a static field, so it outlives the service; releasing and clearing it keeps
    // one test's player from passing the next test's null checks.
    if (onlineAzanService.player != null) {
      onlineAzanService.player.release();
      onlineAzanService.player = null;
    }
    backend.stop();
  }

  /** Idles the main looper (advancing the clock the player's thread runs on) until done or 10 s. */
  private static void await(BooleanSupplier done) throws InterruptedException {
    // Returns quietly on timeout instead of failing, so callers assert the condition again
    // afterwards to report it.
    long deadline = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      // Each pass advances the looper clock by 20 ms and then sleeps 5 ms of real time, so
      // background threads such as the player's can progress.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(5);
    }
  }

  /** Trigger time of the alarm with this request code, in whole seconds (the app leaves the milliseconds). */
  private long at(int code) {
    // Dividing by 1000 drops the milliseconds, so the value compares with next(), which also
    // returns seconds.
    return alarm(code).getTriggerAtMs() / 1000;
  }

  /** The scheduled alarm whose PendingIntent has this request code, or null. */
  private ShadowAlarmManager.ScheduledAlarm alarm(int code) {
    // FLAG_NO_CREATE gives null when no PendingIntent with this code and receiver exists, so a
    // cancelled alarm yields null before the loop; the match ignores extras.
    PendingIntent pi = PendingIntent.getBroadcast(app, code, new Intent(app, AlarmManagerBroadcastReceiver.class),
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
    for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
      // A PendingIntent that still exists but is no longer scheduled also ends in null.
      if (pi != null && pi.equals(a.operation)) {
        return a;
      }
    }
    return null;
  }

  /**
   * Next occurrence of hour:minute, in seconds: today if it is still ahead, otherwise tomorrow. At
   * 06:00, next(5, 7) is 05:07 the next day; a time equal to now also rolls over, since after() is
   * strict.
   */
  private static long next(int hour, int minute) {
    Calendar c = Calendar.getInstance();
    Calendar now = Calendar.getInstance();
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, minute);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    if (!c.after(now)) {
      c.add(Calendar.DAY_OF_YEAR, 1);
    }
    return c.getTimeInMillis() / 1000;
  }

  /**
   * Firebase Messaging keeps its pending topic operations here, prefixed S! to subscribe and U! to
   * unsubscribe; the result is empty when none are queued.
   */
  private String topicQueue() {
    return app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        .getString("topic_operation_queue", "");
  }

  private fAddStudent openAzanTimes(String role) {
    // the host copies the role from its prefs into "global"
    user.edit().putString("BHN_W", role).apply();
    global.edit().putString("BHN_W", role).apply();
    // setup() drives the host through create, start and resume before the screen is attached.
    WhatsappMainActivity host = Robolectric.buildActivity(WhatsappMainActivity.class).setup().get();
    fAddStudent screen = new fAddStudent();
    // commitNow attaches the fragment synchronously; the idle then runs whatever its views posted.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  private onlineAzanService startService() {
    // Delivers one start with flags 0 and start id 1.
    ServiceController<onlineAzanService> c = Robolectric.buildService(onlineAzanService.class).create().startCommand(0, 1);
    services.add(c);
    return c.get();
  }

  @Test
  public void azanTimesScreenSetsAlarmsAndTopicsAndASwitchTurnsOneOff() throws Exception {
    // the host asks the stub for the mosque's times; they agree with the stored ones, offline azan on
    backend.setAzanTimes("ABC123", "5:10", "13:01", "15:45", "18:20", "19:40").table("azantimes").get(0).put("o", "true");
    // Asar is off and offline azan is on before the screen opens, so Asar must show unchecked and
    // get no alarms.
    global.edit().putBoolean("ALARM_ASAR", false).putBoolean("BHN_STUDENT_OFFLINE_AZAN", true).apply();
    fAddStudent screen = openAzanTimes("STUDENT");
    assertEquals("5:10", screen.studentUserIdInput.getText().toString());
    assertFalse(screen.asarSwitch.isChecked());
    // reminder 3 minutes before (revives the service) and azan 3 minutes after each checked prayer
    assertEquals(next(5, 7), at(10923602 + 1));
    // Azan alarm for prayer 1 is at 5:10 plus 3 minutes; the prayer 2 reminder below is 13:01 less
    // 3 minutes, giving 12:58.
    assertEquals(next(5, 13), at(10923402 + 1));
    assertEquals(next(12, 58), at(10923602 + 2));
    // Prayer 3 is Asar, turned off above, so neither of its codes is scheduled.
    assertNull(alarm(10923602 + 3));
    assertNull(alarm(10923402 + 3));
    // The unsubscribe of topic 3 is queued asynchronously, so the test waits for it before
    // checking the subscriptions to topics 1 and 5.
    await(() -> topicQueue().contains("U!" + TOPIC + "3"));
    assertTrue(topicQueue().contains("S!" + TOPIC + "1"));
    assertTrue(topicQueue().contains("S!" + TOPIC + "5"));

    // Turning Fajr off must store the flag and cancel both of its alarms, leave prayer 2's alarm
    // in place, and queue an unsubscribe of topic 1.
    screen.fajirSwitch.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(global.getBoolean("ALARM_FAJIR", true));
    assertNull(alarm(10923602 + 1));
    assertNull(alarm(10923402 + 1));
    assertNotNull(alarm(10923602 + 2));
    await(() -> topicQueue().contains("U!" + TOPIC + "1"));
    // Asserted again, with the queue as the message, because await does not fail on timeout.
    assertTrue(topicQueue(), topicQueue().contains("U!" + TOPIC + "1"));
  }

  @Test
  public void masjidPicksATimeAndSavesTheTimes() throws Exception {
    // A SCHOOL user edits the times, so the per-prayer switches are disabled.
    fAddStudent screen = openAzanTimes("SCHOOL");
    assertFalse(screen.fajirSwitch.isEnabled());
    screen.studentUserIdInput.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    TimePickerDialog picker = (TimePickerDialog) screen.requireActivity().getSupportFragmentManager()
        .findFragmentByTag("Timepickerdialog");
    assertNotNull(picker);
    assertTrue(picker.is24HourMode());
    // Calls the listener directly, as confirming the dialog would; 5 and 7 show as "5:7", with no
    // zero padding on the minute.
    picker.getOnTimeSetListener().onTimeSet(picker, 5, 7, 0);
    assertEquals("5:7", screen.studentUserIdInput.getText().toString());
    screen.studentNameInput.setText("13:05");
    screen.studentEmailInput.setText("16:30");
    screen.studentPhoneInput.setText("18:21");
    screen.studentClassInput.setText("19:45");
    // The save is asynchronous, so the test waits until the first time appears in "global" before
    // checking the request and the rest.
    screen.confirmButton.performClick();
    await(() -> "5:7".equals(global.getString("BHN_STUDENT_CURRENT_USERID", "")));
    // the fields reach the stub as the times: a zohar, b asar, c isha, d fajr, e mosque, f maghrib
    assertEquals("5:7", backend.last("bhnma").getString("d"));
    assertEquals("13:05", backend.last("bhnma").getString("a"));
    // "e" carries the user id from setUp, not a time.
    assertEquals("ABC123", backend.last("bhnma").getString("e"));
    assertEquals("18:21", global.getString("BHN_STUDENT_CURRENT_PHONE", ""));
  }

  @Test
  public void firedAlarmPlaysThePlaylistFromTheStub() throws Exception {
    // Starting the service must put it in the foreground on my_channel_01 and create that channel.
    onlineAzanService service = startService();
    Notification fg = shadowOf(service).getLastForegroundNotification();
    assertEquals("my_channel_01", fg.getChannelId());
    assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("my_channel_01"));
    // Schedules prayers 1 and 2 with AzanUtils directly, rather than through the times screen.
    AzanUtils.scheduleAlarmPlus3(1, global, app);
    AzanUtils.scheduleAlarmPlus3(2, global, app);
    assertNotNull(alarm(10923402 + 2));

    // Set before firing: 40 segments plus the opening asset give the 41 items checked below.
    global.edit().putInt("UMMAH_CONFIG_LOOP_COUNT", 40).apply();
    // Sends prayer 1's azan alarm PendingIntent, as the system does when the alarm goes off.
    alarm(10923402 + 1).operation.send();
    await(() -> onlineAzanService.player != null);
    ExoPlayer player = onlineAzanService.player;
    List<String> loaded = new CopyOnWriteArrayList<>();
    List<String> failed = new CopyOnWriteArrayList<>();
    // info.uri is where the data source read from; a segment load may end early when the player moves on
    player.addAnalyticsListener(new AnalyticsListener() {
      @Override
      public void onLoadError(EventTime t, LoadEventInfo info, MediaLoadData data, java.io.IOException e, boolean canceled) {
        failed.add(info.uri.toString());
      }

      @Override
      public void onLoadCompleted(EventTime t, LoadEventInfo info, MediaLoadData data) {
        loaded.add(info.uri.toString());
      }

      @Override
      public void onLoadCanceled(EventTime t, LoadEventInfo info, MediaLoadData data) {
        if (info.bytesLoaded > 0) {
          loaded.add(info.uri.toString());
        }
      }
    });
    assertEquals(41, player.getMediaItemCount());
    assertEquals("asset:///Bismillah.mp3", player.getMediaItemAt(0).localConfiguration.uri.toString());
    // Item 1 is segment 1, built from setUp's offline ID and RF.
    assertEquals("http://azan-media.example/ap-south-1:u1/ABC1/r1_1.3gp",
        player.getMediaItemAt(1).localConfiguration.uri.toString());
    assertTrue(player.getPlayWhenReady());
    // the first segment is read from the stub (127.0.0.1), never from the .example host; not uploaded yet, it is
    // retried, and plays once it is uploaded
    String fromStub = backend.base() + "/azan-media.example/ap-south-1:u1/ABC1/r1_1.3gp";
    String item = player.getMediaItemAt(1).localConfiguration.uri.toString();
    // More than one failure shows the missing segment is retried rather than dropped; every
    // failure must be for item 1, and nothing may have loaded from the stub yet.
    await(() -> failed.size() > 1);
    assertTrue(failed.toString(), failed.size() > 1 && failed.stream().allMatch(item::equals) && !loaded.contains(fromStub));
    for (int i = 1; i <= 40; i++) {
      // Uploads all 40 segments under the same path as the item URLs, so the pending retry can
      // succeed.
      backend.putFile("azan-media.example/ap-south-1:u1/ABC1/r1_" + i + ".3gp", LiveAzanTest.voice());
    }
    await(() -> loaded.contains(fromStub));
    assertTrue(loaded.toString(), loaded.contains(fromStub));
    // muting (the tile) mid-azan: the player's listener stops it at the next segment (all uploaded now)
    global.edit().putString("AZAN_ALLOWED", "false").apply();
    // The static player returns to null once the service ends playback.
    await(() -> onlineAzanService.player == null);
    assertNull(onlineAzanService.player);
  }

  @Test
  public void pushShowsStopAzanAndStopEndsThePlayer() throws Exception {
    startService();
    // The push handler is built separately from the playback service already running.
    bhnFirebase push = Robolectric.buildService(bhnFirebase.class).create().get();
    // The three extras give the prayer, the RF and the offline ID; r9 and ap-south-1:u9 show up in
    // item 1's URL below.
    push.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("my_custom_key", "2")
        .putExtra("my_custom_key2", "r9").putExtra("my_custom_key3", "ap-south-1:u9"));
    await(() -> onlineAzanService.player != null);
    assertEquals("http://azan-media.example/ap-south-1:u9/ABC1/r9_1.3gp",
        onlineAzanService.player.getMediaItemAt(1).localConfiguration.uri.toString());
    // Notification 786 on channel "bhn" carries the STOP AZAN action whose intent is sent below.
    Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(786);
    assertEquals("bhn", shown.getChannelId());
    assertEquals("STOP AZAN", shown.actions[0].title.toString());

    // the device is kept awake while the azan plays, and no longer once it is stopped
    await(() -> ShadowPowerManager.getLatestWakeLock() != null && ShadowPowerManager.getLatestWakeLock().isHeld());
    PowerManager.WakeLock awake = ShadowPowerManager.getLatestWakeLock();
    assertTrue(awake.isHeld());
    // Sending the action's PendingIntent has the same effect as tapping STOP AZAN.
    shown.actions[0].actionIntent.send();
    await(() -> onlineAzanService.player == null && !awake.isHeld());
    assertNull(onlineAzanService.player);
    assertFalse(awake.isHeld());
    // the same push again is a repeat of that azan: it does not start it anew
    push.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("my_custom_key", "2")
        .putExtra("my_custom_key2", "r9").putExtra("my_custom_key3", "ap-south-1:u9"));
    // Idling runs any start the repeat push might have queued; the player must stay null.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(onlineAzanService.player);
  }

  @Test
  public void alarmWhileTheServiceIsDownStartsItAndPlays() {
    // Called directly, as the system delivers an alarm; specialCode 0 is the azan alarm, unlike
    // the 200 of the reminder in the muted test.
    new AlarmManagerBroadcastReceiver().onReceive(app, new Intent().putExtra("requestCode", 1).putExtra("specialCode", 0));
    // the system creates and starts the service on the main thread, both queued while the receiver ran
    ServiceController<onlineAzanService> c = Robolectric.buildService(onlineAzanService.class, shadowOf(app).getNextStartedService());
    services.add(c);
    // onCreate and onStartCommand are called by hand with the receiver's intent, in place of the
    // system; the idle then runs what they posted.
    c.get().onCreate();
    c.get().onStartCommand(c.getIntent(), 0, 1);
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(onlineAzanService.player);
  }

  @Test
  public void replayFromHistoryHoldsTheWakeLockUntilTheServiceEnds() throws Exception {
    startService();
    // A local "MyData" broadcast carrying the offline ID, prayer, RF and a "history" manual
    // trigger replays an azan without any alarm.
    LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("MyData").putExtra("ui", "ap-south-1:u1")
        .putExtra("myCustomKey", "2").putExtra("rs", "r1").putExtra("offline", "yes").putExtra("mannualtrigger", "history"));
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(onlineAzanService.player);
    await(() -> ShadowPowerManager.getLatestWakeLock() != null && ShadowPowerManager.getLatestWakeLock().isHeld());
    PowerManager.WakeLock awake = ShadowPowerManager.getLatestWakeLock();
    // Removed from the list first so tearDown does not destroy this service a second time;
    // destroying it must release the wake lock and clear the player.
    services.remove(0).destroy();
    await(() -> !awake.isHeld());
    assertNull(onlineAzanService.player);
  }

  @Test
  public void mutedAzanAndTheReminderAlarmDoNotPlay() throws Exception {
    startService();
    // a sticky service's repeated start command: the alarm is still handled once
    services.get(0).startCommand(0, 2);
    // With playback muted, the alarm below must not create a player.
    global.edit().putString("AZAN_ALLOWED", "false").apply();
    new AlarmManagerBroadcastReceiver().onReceive(app, new Intent().putExtra("requestCode", 1).putExtra("specialCode", 0));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(onlineAzanService.player);
    // Splitting with limit -1 keeps empty ends, so 2 pieces means the log holds the message
    // exactly once; a log ending in the message splits into the text before it and an empty end.
    assertEquals(2, global.getString("BISMILLAH_CRITICAL_LOG", "").split("No Azan Azan Allowed false", -1).length);
    // the reminder alarm (3 minutes before) only revives the service
    global.edit().putString("AZAN_ALLOWED", "true").apply();
    // specialCode 200 with playback allowed again: the service is revived, but no player starts.
    new AlarmManagerBroadcastReceiver().onReceive(app, new Intent().putExtra("requestCode", 1).putExtra("specialCode", 200));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(onlineAzanService.player);
  }

  @Test
  public void removedTaskSchedulesARestartOfTheService() {
    onlineAzanService service = startService();
    service.onTaskRemoved(null);
    // The restart is an elapsed-realtime wakeup alarm whose PendingIntent starts onlineAzanService
    // itself.
    ShadowAlarmManager.ScheduledAlarm restart = shadowOf(alarms).getNextScheduledAlarm();
    assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, restart.getType());
    Intent target = shadowOf(restart.operation).getSavedIntent();
    assertEquals(onlineAzanService.class.getName(), target.getComponent().getClassName());
  }

  @Test
  public void tileShowsTheStoredValueAndATapFlipsIt() {
    // Starts from "false", so the first tap must make the tile active.
    global.edit().putString("AZAN_ALLOWED", "false").apply();
    BismillahTitleService tile = Robolectric.buildService(BismillahTitleService.class).create().get();
    // onStartListening shows the stored value before any tap.
    tile.onStartListening();
    assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    tile.onClick();
    assertEquals("true", global.getString("AZAN_ALLOWED", ""));
    assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
    tile.onClick();
    assertEquals("false", global.getString("AZAN_ALLOWED", ""));
    assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    // The label follows the inactive state.
    assertEquals("Azan off", tile.getQsTile().getLabel().toString());
  }
}
