/*
 * Robolectric tests for the live azan page and the offline azan. The Mic shadow stands in for the
 * microphone: the test sets its loudness, and starting a recording writes the Bismillah asset to
 * the output file, so every uploaded or downloaded segment has known bytes that can be compared
 * with what the Backend stub holds. Tests drive fTakeLessonListOfflineIA through its toggle and
 * stop dialog, play segments back through onlineAzanService's player, and run the offline download
 * through AzanOfflineDownload. setUp writes the user id and role into both the default and
 * "global" prefs before any screen opens.
 */
package in.soltetor.nfa;

import static in.soltetor.nfa.MediaTest.await;
import static in.soltetor.nfa.MediaTest.openMain;
import static in.soltetor.nfa.MediaTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.offline.Download;
import androidx.preference.PreferenceManager;

import app.azan.util.DataSourceProvider;
import backend.Backend;
import com.google.android.material.button.MaterialButtonToggleGroup;
import in.soltetor.nfa.fragments.fTakeLessonListOfflineIA;
import in.soltetor.nfa.s3transferutility.AzanOfflineDownload;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Issue 11: the muezzin's live azan, its stop confirmation, and the offline azan download. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveAzanTest.Mic.class)
public class LiveAzanTest {
  /** The microphone: its loudness is set by the test, and a started recording writes its file. */
  @Implements(MediaRecorder.class)
  public static class Mic extends ShadowMediaRecorder {
    /**
     * Volatile because the page polls the amplitude off the test thread; setUp resets it to 100,
     * the quiet level, before each test.
     */
    static volatile int level;
    /**
     * Kept per recorder; setOutputFile must run before start(), or start() opens a
     * FileOutputStream on a null path and throws.
     */
    String path;

    @Implementation
    @Override
    protected void setOutputFile(String path) {
      // The shadow's own bookkeeping still runs, so the recorder state checks in other tests keep
      // working.
      super.setOutputFile(path);
      this.path = path;
    }

    @Implementation
    @Override
    protected void start() {
      super.start();
      // The whole clip is written at start, so each finished segment file equals voice(); this is
      // what the assertArrayEquals checks on uploads rely on.
      try (FileOutputStream out = new FileOutputStream(path)) {
        out.write(voice());
      } catch (IOException e) {
        // start() cannot declare IOException, so a write failure surfaces as an unchecked
        // exception to the code that started the recording.
        throw new IllegalStateException(e);
      }
    }

    @Implementation
    protected int getMaxAmplitude() {
      // Every poll sees the same value until the test changes it, which is how quiet, phrase and
      // pause are staged.
      return level;
    }
  }

  private Backend backend;
  private SharedPreferences global;

  @Before
  public void setUp() throws Exception {
    backend = Backend.start();
    Context app = RuntimeEnvironment.getApplication();
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("BHN_USER_ID", "123456").putString("BHN_W", "SCHOOL").apply();
    global = app.getSharedPreferences("global", Context.MODE_PRIVATE);
    global.edit().putString("BHN_USER_ID", "123456").putString("IDENTITY_ID", "ap-south-1:muezzin").apply();
    Mic.level = 100;
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /** What the microphone records: a short clip (the app's Bismillah asset). */
  static byte[] voice() throws IOException {
    // The asset is reopened and read in full on each call, so callers always compare against the
    // complete clip.
    try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Bismillah.mp3")) {
      return in.readAllBytes();
    }
  }

  /**
   * Opens the page from home, picks rb_basic_1, presses the azan toggle and waits for the bhnoa
   * request. It then advances nine seconds of virtual time through the countdown; recordingIndex 1
   * shows the first segment is recording.
   */
  private fTakeLessonListOfflineIA startAzan() throws Exception {
    WhatsappMainActivity act = openMain(R.id.action_fHomepagewithtabs_to_fTakeLessonListOfflineIA);
    fTakeLessonListOfflineIA page = (fTakeLessonListOfflineIA) shown(act);
    act.findViewById(R.id.rb_basic_1).performClick();
    act.findViewById(R.id.toggleButtonAzan).performClick();
    await(() -> backend.last("bhnoa") != null);
    // the countdown starts the recording at "3"
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
    assertEquals(1, page.recordingIndex);
    return page;
  }

  @Test
  public void muezzinsLiveAzanIsUploadedInSegments() throws Exception {
    fTakeLessonListOfflineIA page = startAzan();
    JSONObject start = backend.last("bhnoa");
    // The start request carries the page's recording prefix in "b", the first segment number in
    // "c" and the identity id from the "global" prefs in "a".
    assertEquals(page.recordingPrefix, start.getString("b"));
    assertEquals("1", start.getString("c"));
    assertEquals("ap-south-1:muezzin", start.getString("a"));
    // quiet (noise floor), then the azan phrase, then a pause: the phrase becomes segment 1
    await(() -> page.statusCode >= 3);
    // With the noise floor taken at level 100, a jump to 5000 counts as the phrase; the page sets
    // enabled once it hears it, and the drop back to 100 is the pause that closes segment 1.
    Mic.level = 5000;
    await(() -> page.enabled);
    Mic.level = 100;
    await(() -> page.recordingIndex == 2);
    // The stored key joins the identity id, the recording prefix and segment number 1 with the
    // .3gp extension.
    String first = "azan-media.example/ap-south-1:muezzin/1234/" + page.recordingPrefix + "_1.3gp";
    await(() -> backend.file(first) != null);
    assertArrayEquals(voice(), backend.file(first));
    // a listener's azan (the "MyData" broadcast of the alarm) plays the muezzin's segments from the stub
    ServiceController<onlineAzanService> listener = Robolectric.buildService(onlineAzanService.class).create().startCommand(0, 1);
    try {
      LocalBroadcastManager.getInstance(page.requireContext()).sendBroadcast(new Intent("MyData").putExtra("ui", "ap-south-1:muezzin")
          .putExtra("rs", page.recordingPrefix).putExtra("myCustomKey", "1").putExtra("offline", "no").putExtra("mannualtrigger", "no"));
      await(() -> onlineAzanService.player != null);
      // Item 0 is the Bismillah clip and item 1 is the muezzin's first segment, fetched over plain
      // http.
      assertEquals("http://" + first, onlineAzanService.player.getMediaItemAt(1).localConfiguration.uri.toString());
      // the Bismillah clip plays first; the listener's clock runs on until the recorded segment plays
      for (long end = System.currentTimeMillis() + 15_000; onlineAzanService.player.getCurrentMediaItemIndex() < 1 && System.currentTimeMillis() < end; ) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      }
      assertTrue(onlineAzanService.player.getCurrentMediaItemIndex() >= 1);
      assertNull(onlineAzanService.player.getPlayerError());
      // what the player's data source reads there is the muezzin's recording, served by the stub
      DataSource source = DataSourceProvider.createDataSourceFactory(page.requireContext()).createDataSource();
      source.open(new DataSpec(Uri.parse("http://" + first)));
      assertArrayEquals(voice(), DataSourceUtil.readToEnd(source));
      source.close();
    } finally {
      // player is static, so it is released and cleared here; otherwise a later test waiting for
      // player != null would pass on a stale instance.
      if (onlineAzanService.player != null) {
        onlineAzanService.player.release();
        onlineAzanService.player = null;
      }
      listener.destroy();
    }
  }

  @Test
  public void stoppingAsksFirstAndYesUploadsTheLastSegment() throws Exception {
    fTakeLessonListOfflineIA page = startAzan();
    MaterialButtonToggleGroup toggle = page.requireView().findViewById(R.id.toggleButton);
    page.requireView().findViewById(R.id.toggleButtonAzan).performClick();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Do you want to stop Azan?", shadowOf(ask).getMessage().toString());
    // "no" keeps the azan going
    ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(toggle.getCheckedButtonIds().contains(R.id.toggleButtonAzan));
    assertTrue(page.isRecording);
    page.requireView().findViewById(R.id.toggleButtonAzan).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // No pause was staged, so the stop itself uploads segment 1 as the last segment.
    String last = "azan-media.example/ap-south-1:muezzin/1234/" + page.recordingPrefix + "_1.3gp";
    await(() -> backend.file(last) != null);
    assertArrayEquals(voice(), backend.file(last));
    // A null recorder shows that stopping released it.
    assertNull(page.mediaRecorder);
  }

  @Test
  public void recordScreensPollsEndWhenInterruptedInTheirSleep() throws Exception {
    for (Runnable poll : new Runnable[] {new app.azan.ui.RepeatingRunnable(new app.azan.ui.TeachFragment(), 2),
        new app.azan.ui.ProgressRunnable(new app.azan.ui.RecordFragment(), 0)}) {
      // Daemon threads cannot keep the test JVM alive if a poll ignores the interrupt. The 100 ms
      // wait lets the runnable reach its sleep, and the join allows two seconds for it to end.
      Thread t = new Thread(poll);
      t.setDaemon(true);
      t.start();
      Thread.sleep(100);
      t.interrupt();
      t.join(2000);
      assertFalse(t.isAlive());
    }
  }

  @Test
  public void azanConfigWithANumberThatIsNotWholeKeepsTheStoredConfig() throws Exception {
    // commit() writes synchronously, so the stored 15000 is in place before the handler reads it.
    global.edit().putInt("AZAN_CONFIG_SIZE", 15000).commit();
    new app.azan.util.AzanConfigHandler(Robolectric.buildActivity(android.app.Activity.class).setup().get(), global, 1)
        .onResponse(new JSONObject().put("acn", "true").put("acnsc", "0").put("acosc", "3").put("acof", "2").put("acae", "0")
            .put("acac", "2").put("acfe", ".3gp").put("act", "300000").put("acs", "20000.5").put("acfs", "18000"));
    assertEquals(15000, global.getInt("AZAN_CONFIG_SIZE", -1));
  }

  @Test
  public void pageOpensWithNoUserIdAndAFailedStopFreesTheRecorder() throws Exception {
    WhatsappMainActivity act = Robolectric.buildActivity(WhatsappMainActivity.class).setup().get();
    // The key is removed after the activity is up, so the page itself opens with no BHN_USER_ID.
    PreferenceManager.getDefaultSharedPreferences(act).edit().remove("BHN_USER_ID").commit();
    androidx.navigation.Navigation.findNavController(act, R.id.nav_host_fragment).navigate(R.id.action_fHomepagewithtabs_to_fTakeLessonListOfflineIA);
    shadowOf(Looper.getMainLooper()).idle();
    fTakeLessonListOfflineIA page = (fTakeLessonListOfflineIA) shown(act);
    // a stop right after the start finds no audio: stop() throws, and the recorder is still freed
    page.startRecording();
    // The real recorder made by startRecording is released first; it is then replaced by one whose
    // stop() always throws.
    page.mediaRecorder.release();
    MediaRecorder empty = page.mediaRecorder = new MediaRecorder() { @Override public void stop() { throw new RuntimeException("no audio"); } };
    page.stopRecording();
    // stopRecording must release the recorder even though stop() threw, and then drop its
    // reference.
    assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(empty).getState());
    assertNull(page.mediaRecorder);
  }

  @Test
  public void givePageTestPlaysTheOfflineAzanAndKeepsItsSwitches() throws Exception {
    // the mosque's azan config names its offline azan
    backend.setAzanTimes("123456", "5:10", "12:30", "15:45", "18:20", "19:40");
    // The offline id and ro fields are added to the first azantimes row, the one setAzanTimes just
    // wrote.
    backend.table("azantimes").get(0).put("oi", "ap-south-1:off").put("oro", "ro5");
    WhatsappMainActivity act = openMain(R.id.action_fHomepagewithtabs_to_fTakeLessonListOfflineIA);
    await(() -> global.getString("BHN_AZAN_OFFLINE_RO", "").equals("ro5"));
    List<Intent> sent = AzanHomeTest.myData(act);
    // Opening the page writes bismillah.txt holding the text "bismillah".
    assertEquals("bismillah", new String(java.nio.file.Files.readAllBytes(
        new java.io.File(act.getFilesDir(), "bismillah.txt").toPath()), StandardCharsets.UTF_8));
    act.findViewById(R.id.playbuttonTest).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("ap-south-1:off", sent.get(0).getStringExtra("ui"));
    assertEquals("ro5", sent.get(0).getStringExtra("rs"));
    act.findViewById(R.id.playbuttonTest).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The second press sends a broadcast with an empty "ui", unlike the first.
    assertEquals("", sent.get(1).getStringExtra("ui"));
    act.findViewById(R.id.defaultOfflineAzanSwitch).performClick();
    assertTrue(global.getBoolean("BHN_STUDENT_OFFLINE_AZAN", false));
    // a long press on the amplitude circle hides the numbers row, the next shows it again
    act.findViewById(R.id.circle).performLongClick();
    assertEquals(View.INVISIBLE, act.findViewById(R.id.hiddenNumbers).getVisibility());
    act.findViewById(R.id.circle).performLongClick();
    assertEquals(View.VISIBLE, act.findViewById(R.id.hiddenNumbers).getVisibility());
  }

  @Test
  public void offlineAzanIsDownloadedAndPlaysWithoutNetwork() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // The other prayer alarms are switched off and the loop count is set before any alarm runs, so
    // only requestCode 1 is scheduled and played.
    global.edit().putBoolean("ALARM_ZOHAR", false).putBoolean("ALARM_ASAR", false).putBoolean("ALARM_MAHRIB", false)
        .putBoolean("ALARM_ISHA", false).putInt("UMMAH_CONFIG_LOOP_COUNT", 2).apply();
    String base = "cdn.example/offline9/1234/fajr7_";
    // Thirty segments, numbered 1 to 30, are placed in the stub under the offline id and file
    // prefix the azantimes row names.
    for (int i = 1; i <= 30; i++) {
      backend.putFile(base + i + ".3gp", voice());
    }
    backend.setAzanTimes("123456", "5:10", "12:30", "15:45", "18:20", "19:40");
    backend.table("azantimes").get(0).put("o", "true").put("oi", "offline9").put("orf", "fajr7");
    // the reminder alarm (3 minutes before) asks for the times, and their answer downloads the offline azan
    new AlarmManagerBroadcastReceiver().onReceive(app, new Intent().putExtra("requestCode", 1).putExtra("specialCode", 200));
    // The marker in "global" shows that the times response has started the offline download.
    await(() -> global.getString("BHN_LAST_DOWNLOADED_RF", "").equals("fajr7"));
    Intent request;
    int started = 0;
    // the phone is online (validated internet), as the download manager requires
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    ServiceController<AzanOfflineDownload> service = Robolectric.buildService(AzanOfflineDownload.class).create();
    // Robolectric only records started services. This loop drains that queue and feeds each
    // AzanOfflineDownload intent to one service instance with increasing start ids, one per
    // segment, so 30 are expected.
    while ((request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      if (request.getComponent().getClassName().equals(AzanOfflineDownload.class.getName())) {
        service.withIntent(request).startCommand(0, ++started);
      }
    }
    assertEquals(30, started);
    // Only the last segment's download is polled for completion.
    String url = "https://" + base + "30.3gp";
    await(() -> {
      try {
        Download d = DataSourceProvider.getDownloadManager(app).getDownloadIndex().getDownload(url);
        return d != null && d.state == Download.STATE_COMPLETED;
      } catch (IOException e) {
        return false;
      }
    });
    // With the stub stopped, no network fetch can succeed, so the playback below must come from
    // the download cache.
    backend.stop();
    // with the stub gone, the azan alarm's player plays the downloaded clips (asked at the media host)
    ServiceController<onlineAzanService> listener = Robolectric.buildService(onlineAzanService.class).create().startCommand(0, 1);
    try {
      new AlarmManagerBroadcastReceiver().onReceive(app, new Intent().putExtra("requestCode", 1).putExtra("specialCode", 0));
      await(() -> onlineAzanService.player != null);
      // The item URI still names the media host, while the bytes come from the downloaded copy;
      // item 2 holds segment 2.
      assertEquals("http://azan-media.example/offline9/1234/fajr7_2.3gp",
          onlineAzanService.player.getMediaItemAt(2).localConfiguration.uri.toString());
      for (long end = System.currentTimeMillis() + 15_000; onlineAzanService.player.getCurrentMediaItemIndex() < 2 && System.currentTimeMillis() < end; ) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      }
      assertEquals(2, onlineAzanService.player.getCurrentMediaItemIndex());
      assertNull(onlineAzanService.player.getPlayerError());
    } finally {
      if (onlineAzanService.player != null) {
        onlineAzanService.player.release();
        onlineAzanService.player = null;
      }
      listener.destroy();
    }
    // Restarted so that tearDown has a live stub to stop.
    backend = Backend.start();
  }
}
