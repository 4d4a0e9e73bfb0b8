/*
 * Tests of the app's network requests against the stub Backend. Each test seeds azan times or
 * flags in the stub and sets the user id in a preferences file. It then calls an AppUtils request
 * method or the alarm receiver directly, and waits until a preference shows the reply was handled.
 * Finally it checks both the request the stub recorded, fetched by name with backend.last, and the
 * values written to preferences. A bare Activity only supplies the Context; no app screen is
 * shown.
 */
package in.soltetor.nfa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;

import backend.Backend;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
  private Backend backend;
  private Activity activity;
  /**
   * The "global" preferences file the reply handlers write into, and which the tests poll.
   */
  private SharedPreferences global;

  @Before
  public void setUp() throws Exception {
    backend = Backend.start();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    global = activity.getSharedPreferences("global", Context.MODE_PRIVATE);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /**
   * Unlike MediaTest's version, this one only runs the looper's ready tasks without moving its
   * clock, and gives up after 10 seconds. It returns on timeout, so the following assertions
   * report the failure.
   */
  static void await(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void azanTimesOfTheMosqueReachThePrefs() throws Exception {
    // The five times are stored in prayer order. The checks below show where they land: the first
    // under BHN_STUDENT_CURRENT_USERID, the second under _NAME, the fourth under _PHONE and the
    // fifth under _CLASS.
    backend.setAzanTimes("1314140399", "5:10", "12:30", "15:45", "18:20", "19:40");
    global.edit().putString("BHN_USER_ID", "1314140399").apply();
    AppUtils.sendMosqueSettingsRequest(activity, "HOMEPAGE", true);
    // Waits until the key holding the first time appears, the sign that the reply was handled.
    await(() -> global.contains("BHN_STUDENT_CURRENT_USERID"));
    // the request went to the stub, its field decrypted with the app's scheme
    assertEquals("1314140399", backend.last("bhnml").getString("a"));
    // UserSettingsHandler stored the times under the student keys it reuses for them
    assertEquals("5:10", global.getString("BHN_STUDENT_CURRENT_USERID", ""));
    assertEquals("12:30", global.getString("BHN_STUDENT_CURRENT_NAME", ""));
    assertEquals("19:40", global.getString("BHN_STUDENT_CURRENT_CLASS", ""));
    // The stub row's "o" field is not set in this test, and the offline id is stored as "n/a".
    assertEquals("n/a", global.getString("BHN_AZAN_OFFLINE_ID", ""));
  }

  @Test
  public void reviveAlarmFetchesTheAzanTimesAgainAndSchedulesThem() throws Exception {
    backend.setAzanTimes("1314140399", "5:10", "12:30", "15:45", "18:20", "19:40");
    // Row 0 is the one setAzanTimes created; setting "o" to "true" changes the reply the revive
    // path receives.
    backend.table("azantimes").get(0).put("o", "true"); // the mosque gives offline azan
    global.edit().putString("BHN_USER_ID", "1314140399").apply();
    // The receiver is invoked directly with the extras it reads, so no real alarm has to fire.
    Intent alarm = new Intent().putExtra("requestCode", 1).putExtra("specialCode", 200);
    new AlarmManagerBroadcastReceiver().onReceive(activity.getApplicationContext(), alarm);
    // Waits for the fourth time, "18:20", which is stored under BHN_STUDENT_CURRENT_PHONE.
    await(() -> "18:20".equals(global.getString("BHN_STUDENT_CURRENT_PHONE", "")));
    // The revive path sends a "bhnms" request, while sendMosqueSettingsRequest above sends
    // "bhnml".
    assertEquals("1314140399", backend.last("bhnms").getString("a"));
    // Five scheduled alarms, one for each of the five times stored in the stub.
    AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    // one azan alarm per prayer, set from the new times
    assertEquals(5, shadowOf(alarms).getScheduledAlarms().size());
  }

  @Test
  public void liveAzanOfTheMuezzinShowsAsInProgressToTheListener() throws Exception {
    FragmentActivity muezzinScreen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    global.edit().putString("BHN_USER_ID", "1314140301").apply();
    // The muezzin's call carries code "2", prefix "prefixABC" and id "ap-south-1:id7". The
    // listener later reads these back under the _CK, _RS and _UI keys.
    AppUtils.sendAzanRequest(muezzinScreen, "bismillahhirrahmannirraheem-1314140301-2", "2", "prefixABC", "ap-south-1:id7", global);
    await(() -> global.getBoolean("BHN_CALL_AZAN_INITIATED", false));
    assertEquals("prefixABC", backend.last("bhnoa").getString("b"));
    // A separate "listener" file keeps the listener's state apart from the muezzin's "global"
    // file.
    SharedPreferences listener = activity.getSharedPreferences("listener", Context.MODE_PRIVATE);
    listener.edit().putString("BHN_USER_ID", "1314140399").apply();
    AppUtils.sendUserLogin(activity, listener);
    await(() -> listener.getBoolean("BHN_AZAN_IN_PROGRESS_N", false));
    assertEquals("prefixABC", listener.getString("BHN_AZAN_IN_PROGRESS_N_RS", ""));
    assertEquals("ap-south-1:id7", listener.getString("BHN_AZAN_IN_PROGRESS_N_UI", ""));
    assertEquals("2", listener.getString("BHN_AZAN_IN_PROGRESS_N_CK", ""));
  }

  @Test
  public void noLiveAzanClearsTheInProgressFlag() throws Exception {
    SharedPreferences listener = activity.getSharedPreferences("listener", Context.MODE_PRIVATE);
    // Stale in-progress state is seeded first; with no live azan in the stub, the login reply must
    // clear it.
    listener.edit().putString("BHN_USER_ID", "1314140399").putBoolean("BHN_AZAN_IN_PROGRESS_N", true)
        .putString("BHN_AZAN_IN_PROGRESS_N_RS", "old").apply();
    AppUtils.sendUserLogin(activity, listener);
    // The default of true means the wait ends only once the flag has actually been written as
    // false.
    await(() -> !listener.getBoolean("BHN_AZAN_IN_PROGRESS_N", true));
    // The default of "x" makes the check pass only if an empty string was stored, not if the key
    // was removed.
    assertEquals("", listener.getString("BHN_AZAN_IN_PROGRESS_N_RS", "x"));
  }
}
