/*
 * Robolectric tests that sign in a user of a given role, open WhatsappMainActivity against a local
 * Backend stub, and check what the home screen builds: its tab titles, the backend requests the
 * role makes, and the page each tab, the drawer, the home button and the toolbar menu lead to.
 * setUp starts the stub before each test and tearDown stops it, so each test reads fresh request
 * logs. home() must write the sign-in prefs before the activity is built, because the activity
 * reads them during setup. The helpers idle the main looper so posted ViewPager2 and navigation
 * work settles before any assertion reads the views.
 */
package in.soltetor.nfa;

import static in.soltetor.nfa.NetTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;
import backend.Backend;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
  /**
   * Local stub server, restarted per test; its requests() and last() logs are what the per-role
   * request assertions read.
   */
  private Backend backend;
  /**
   * The application's default preferences, which the activity also reads, so values written here
   * reach it.
   */
  private SharedPreferences userPrefs;

  @Before
  public void setUp() throws Exception {
    // Started before any activity is built, so the requests sent during activity setup are
    // captured.
    backend = Backend.start();
    userPrefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  }

  @After
  public void tearDown() {
    // Stopped after each test so the next one begins with empty request logs.
    backend.stop();
  }

  /**
   * The prefs are written with apply() before buildActivity, because setup() runs create, start
   * and resume, which read them; idle() then drains the main-thread work those steps posted, such
   * as building the tabs.
   */
  private WhatsappMainActivity home(String role) {
    userPrefs.edit().putString("BHN_USER_ID", "1314140399").putString("BHN_W", role)
        .putString("LOGGED_IN_STATUS", "SIGNED_IN").putString("BHN_TK", "TK1314140399").apply();
    WhatsappMainActivity a = Robolectric.buildActivity(WhatsappMainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  /**
   * Comparing the count first makes a missing tab fail as a count mismatch rather than a null tab;
   * every caller expects "" for tab 0, a tab with no text.
   */
  private static void assertTitles(WhatsappMainActivity a, String... titles) {
    TabLayout tabs = a.findViewById(R.id.tabs);
    assertEquals(titles.length, tabs.getTabCount());
    for (int i = 0; i < titles.length; i++) {
      assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
    }
  }

  /**
   * select() only starts ViewPager2's scroll; idling two seconds of virtual time lets it finish,
   * so getCurrentItem reports the new page.
   */
  private static void selectTab(WhatsappMainActivity a, int i) {
    ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(i).select();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(i, ((ViewPager2) a.findViewById(R.id.view_pager)).getCurrentItem());
  }

  @Test
  public void schoolHomeOpensOnAdminAndSwitchesTabs() throws Exception {
    WhatsappMainActivity a = home("SCHOOL");
    // SCHOOL asks for its teachers, its azan times and its live azan
    await(() -> !backend.requests("bhntl").isEmpty() && !backend.requests("bhnml").isEmpty() && !backend.requests("bhnul").isEmpty());
    // Field "a" of the last bhnml request must carry the user id written by home().
    assertEquals("1314140399", backend.last("bhnml").getString("a"));
    assertTitles(a, "", "ADMIN", "AZAN TIME", "GIVE AZAN");
    // the role's start page and the prefs copied to "global" (BHN_TK read from BHN_TK)
    assertEquals(1, ((ViewPager2) a.findViewById(R.id.view_pager)).getCurrentItem());
    assertTrue(a.findViewById(R.id.admin_linearlayout_takelesson).isShown());
    SharedPreferences global = a.getSharedPreferences("global", Context.MODE_PRIVATE);
    assertEquals("TK1314140399", global.getString("BHN_TK", ""));
    assertEquals("SCHOOL", global.getString("BHN_W", ""));
    assertEquals("ADMIN", userPrefs.getString("CURRENT_TAB", ""));
    // Index 2 is the "AZAN TIME" tab in the SCHOOL title list above.
    selectTab(a, 2);
    assertTrue(a.findViewById(R.id.subjectRecyclerView).isShown());
  }

  @Test
  public void teacherHomeTitlesAndTheHomeFab() {
    WhatsappMainActivity a = home("TEACHER");
    assertTitles(a, "", "AZAN TIME", "GIVE AZAN", "PRACTISE AZAN");
    // the toolbar's drawer button opens the drawer, and its description then names the close action
    MaterialToolbar toolbar = a.findViewById(R.id.topAppBar);
    java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
    toolbar.findViewsWithText(found, a.getString(R.string.navigation_drawer_open), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    // The button is found by its content description, which must equal the open string while the
    // drawer is closed; only the first match is clicked.
    found.get(0).performClick();
    // nothing draws under Robolectric, so the drawer's settle animation is stepped here
    androidx.drawerlayout.widget.DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
    // At most 100 steps of 16 ms (1.6 s of virtual time); each step calls computeScroll to advance
    // the drawer's scroller, and the loop ends as soon as the drawer reports open.
    for (int step = 0; step < 100 && !drawer.isDrawerOpen(android.view.Gravity.START); step++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      drawer.computeScroll();
    }
    assertTrue(((androidx.drawerlayout.widget.DrawerLayout) a.findViewById(R.id.drawer_layout)).isDrawerOpen(android.view.Gravity.START));
    assertEquals(a.getString(R.string.navigation_drawer_close), String.valueOf(toolbar.getNavigationContentDescription()));
    ((androidx.drawerlayout.widget.DrawerLayout) a.findViewById(R.id.drawer_layout)).closeDrawers();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(a.findViewById(R.id.subjectRecyclerView).isShown());
    // The home button must move the pager back to page 0 even though the drawer was just closed on
    // another page.
    a.findViewById(R.id.floating_action_button_mainpage).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(0, ((ViewPager2) a.findViewById(R.id.view_pager)).getCurrentItem());
    // page 0 is the help page
    assertTrue(a.findViewById(R.id.helprelativelayout2).isShown());
  }

  @Test
  public void studentHomeSharePageAboutAndLogout() throws Exception {
    WhatsappMainActivity a = home("STUDENT");
    // STUDENT asks only for the azan times
    await(() -> !backend.requests("bhnml").isEmpty());
    // Checked only after bhnml has arrived, so the other two requests had the same setup time in
    // which to appear.
    assertTrue(backend.requests("bhntl").isEmpty() && backend.requests("bhnul").isEmpty());
    assertTitles(a, "", "AZAN TIME", "Share", "Settings");
    selectTab(a, 2);
    assertTrue(a.findViewById(R.id.inviteOthersToHearAzan).isShown());
    MaterialToolbar toolbar = a.findViewById(R.id.topAppBar);
    // performIdentifierAction dispatches the item as if the user had chosen it from the menu.
    toolbar.getMenu().performIdentifierAction(R.id.action_about, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.fAbout, Navigation.findNavController(a, R.id.nav_host_fragment).getCurrentDestination().getId());
    // Returning to the home destination first means logout is triggered from the normal home
    // state.
    Navigation.findNavController(a, R.id.nav_host_fragment).navigateUp();
    shadowOf(Looper.getMainLooper()).idle();
    ((MaterialToolbar) a.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(R.id.action_logout, 0);
    ActivityManager am = (ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE);
    // Logout is proven by the shadow recording clearApplicationUserData and by the activity
    // finishing.
    assertTrue(shadowOf(am).isApplicationUserDataCleared());
    assertTrue(a.isFinishing());
  }

  @Test
  public void settingsNotificationForwardsToSettings() {
    // Set before the activity exists, because the activity acts on it while it starts up.
    userPrefs.edit().putString("NOTIFICATION_FORWARD", "SETTINGS").apply();
    WhatsappMainActivity a = home("STUDENT");
    assertEquals(R.id.fSettings, Navigation.findNavController(a, R.id.nav_host_fragment).getCurrentDestination().getId());
    // The "-" default makes the test require the key to be rewritten as "", not removed.
    assertEquals("", userPrefs.getString("NOTIFICATION_FORWARD", "-"));
    // a cancelled notification permission request gives empty results
    a.onRequestPermissionsResult(500, new String[0], new int[0]);
  }
}
