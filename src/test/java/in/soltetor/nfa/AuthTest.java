/*
 * Drives the sign-in and sign-up screens of AuthenticationFragmentWrapperActivity under
 * Robolectric against a stub backend seeded with one mosque. Each test launches the activity, acts
 * on its views or navigation destinations, and waits with NetTest's polling await. It then checks
 * where the activity navigated, which activity it started, what the stub received and what landed
 * in the default and "global" preferences. Toasts are read back through their message view. A join
 * ends either in a started home activity or in a toast.
 */
package in.soltetor.nfa;

import static in.soltetor.nfa.NetTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import app.azan.util.AzanUtils;
import app.listeners.MosqueSuggestionAdapter;
import backend.Backend;
import in.soltetor.nfa.fragments.fWelcomeQuestion1;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
  private Backend backend;
  private SharedPreferences userPrefs;

  @Before
  public void setUp() throws Exception {
    backend = Backend.start();
    // This id and name are what the mosque list fetches and what a join by name resolves to.
    backend.addMosque("1314140399", "Uran Masjid");
    userPrefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    // a device has an ANDROID_ID; the sign-ins send it
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  private AuthenticationFragmentWrapperActivity launch() {
    AuthenticationFragmentWrapperActivity a = Robolectric.buildActivity(AuthenticationFragmentWrapperActivity.class).setup().get();
    // Idles so that work posted during setup, such as the first navigation, has run before the
    // test acts.
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  private static NavController nav(AuthenticationFragmentWrapperActivity a) {
    return Navigation.findNavController(a, R.id.nav_host_fragment);
  }

  private static String lastToast() {
    // Returns null when no toast has been shown since the last reset; otherwise it reads the text
    // from the toast's R.id.message view.
    Toast t = ShadowToast.getLatestToast();
    return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
  }

  /** Types into the front page's mosque field and taps the join FAB; returns the started activity or null. */
  private Intent join(AuthenticationFragmentWrapperActivity a, String typed) throws Exception {
    ((TextView) a.findViewById(R.id.mosqueAutoComplete)).setText(typed);
    // The wait ends on whichever outcome appears first, so a refusal does not use the whole wait.
    a.findViewById(R.id.floating_action_join_mosque).performClick();
    await(() -> shadowOf(a).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
    // getNextStartedActivity consumes the intent, and it is null when only a toast appeared.
    return shadowOf(a).getNextStartedActivity();
  }

  @Test
  public void launcherShowsTheWelcomeScreen() {
    AuthenticationFragmentWrapperActivity a = launch();
    assertEquals(R.id.fWelcomeQuestion1, nav(a).getCurrentDestination().getId());
    assertTrue(a.findViewById(R.id.mosqueAutoComplete).isShown());
    assertTrue(a.findViewById(R.id.floating_action_join_mosque).isShown());
    assertTrue(a.findViewById(R.id.bringNewPage).isShown());
    assertEquals(View.GONE, a.findViewById(R.id.new_signup_page).getVisibility());
    // "More options" swaps the panels
    a.findViewById(R.id.bringNewPage).performClick();
    assertTrue(a.findViewById(R.id.welcome1schoollayout).isShown());
    assertEquals(View.GONE, a.findViewById(R.id.welcome_page1_relative_layout).getVisibility());
  }

  @Test
  public void mosqueNameFromTheListSignsInAndReachesTheHome() throws Exception {
    AuthenticationFragmentWrapperActivity a = launch();
    // The welcome fragment is the primary navigation fragment of the nav host, which is itself
    // primary in the activity.
    fWelcomeQuestion1 f = (fWelcomeQuestion1) a.getSupportFragmentManager().getPrimaryNavigationFragment()
        .getChildFragmentManager().getPrimaryNavigationFragment();
    MosqueSuggestionAdapter adapter = f.mosqueAdapter;
    // The adapter fills asynchronously from the stub; its one item is the mosque added in setUp.
    await(() -> adapter.items.size() == 1);
    // the typed name is matched to the fetched mosque's id
    Intent started = join(a, "Uran Masjid");
    // If no activity started, the failure message is the last toast.
    assertNotNull(lastToast(), started);
    assertEquals(WhatsappMainActivity.class.getName(), started.getComponent().getClassName());
    // The login request carries the resolved id in "a", not the typed name.
    assertEquals("1314140399", backend.last("login").getString("a"));
    assertEquals("SIGNED_IN", userPrefs.getString("LOGGED_IN_STATUS", ""));
    assertEquals("STUDENT", userPrefs.getString("BHN_W", ""));
    assertEquals("Uran Masjid", a.getSharedPreferences("global", 0).getString("BHN_MASJID_NAME", ""));
    assertTrue(a.isFinishing());
  }

  @Test
  public void unknownMosqueIdShowsTheServersError() throws Exception {
    // an empty field takes this same path: the code sends it as typed and the server refuses it
    AuthenticationFragmentWrapperActivity a = launch();
    assertNull(join(a, "999999"));
    assertEquals("999999", backend.last("login").getString("a"));
    assertNotNull(lastToast());
    // Nothing is stored after a refusal, so the default "" comes back.
    assertEquals("", userPrefs.getString("LOGGED_IN_STATUS", ""));
    assertTrue(!a.isFinishing());
  }

  @Test
  public void signedInUserGoesStraightToTheHome() throws Exception {
    userPrefs.edit().putString("LOGGED_IN_STATUS", "SIGNED_IN").putString("BHN_USER_ID", "1314140399").apply();
    AuthenticationFragmentWrapperActivity a = Robolectric.buildActivity(AuthenticationFragmentWrapperActivity.class).setup().get();
    // No idle runs before this, because await idles the looper itself while it waits for the
    // redirect.
    await(() -> shadowOf(a).peekNextStartedActivity() != null);
    assertEquals(WhatsappMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void schoolSignupShowsTheNewAccount() throws Exception {
    AuthenticationFragmentWrapperActivity a = launch();
    a.findViewById(R.id.bringNewPage).performClick();
    a.findViewById(R.id.welcome1schoollayout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.fsignup, nav(a).getCurrentDestination().getId());
    // Choosing school records "SCHOOL" and opens sign-up.
    assertEquals("SCHOOL", userPrefs.getString("WELCOME_Q_1", ""));
    // a name under 3 letters is refused before anything is sent
    ((TextView) a.findViewById(R.id.input_org_name)).setText("Al");
    a.findViewById(R.id.btn_signup).performClick();
    assertEquals(a.getString(R.string.valid_institituion_name_786), lastToast());
    // The refusal happens before any "bhnc" request is sent.
    assertTrue(backend.requests("bhnc").isEmpty());
    ((TextView) a.findViewById(R.id.input_org_name)).setText("Al Noor School");
    ((TextView) a.findViewById(R.id.input_locality)).setText("Pune");
    ((TextView) a.findViewById(R.id.input_signup_email)).setText("noor@school.test");
    // a reply without the new id and password is a failure: nothing is stored and the form stays
    new app.messaging.SessionManager("Al Noor School", a, a.preferences, a.findViewById(R.id.btn_signup)).onResponse(new org.json.JSONObject());
    assertEquals(R.id.fsignup, nav(a).getCurrentDestination().getId());
    assertNull(userPrefs.getString("BHN_USER_ID", null));
    // The form still has no phone number, so this click is also refused before sending.
    a.findViewById(R.id.btn_signup).performClick();
    assertEquals(a.getString(R.string.enter_valid_phone_number_786), lastToast());
    assertTrue(backend.requests("bhnc").isEmpty());
    ((TextView) a.findViewById(R.id.input_phone)).setText("9876543210");
    a.findViewById(R.id.btn_signup).performClick();
    // A valid form sends "bhnc"; the stored new id and password must match what the confirmation
    // screen shows.
    await(() -> nav(a).getCurrentDestination().getId() == R.id.fUserAddConfirmation);
    assertEquals(R.id.fUserAddConfirmation, nav(a).getCurrentDestination().getId());
    assertEquals("Al Noor School", backend.last("bhnc").getString("a"));
    String id = userPrefs.getString("BHN_USER_ID", "");
    assertEquals(id, ((TextView) a.findViewById(R.id.fragment_display_userid)).getText().toString());
    assertEquals(userPrefs.getString("BHN_USER_PWD", "-"), ((TextView) a.findViewById(R.id.fragment_display_password)).getText().toString());
    // "add teacher": the new account signs in first, with its id and password filled in
    a.findViewById(R.id.user_add_add_teacher_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.fsignin, nav(a).getCurrentDestination().getId());
    // The sign-in form comes prefilled with the new id.
    assertEquals(id, ((TextView) a.findViewById(R.id.input_email)).getText().toString());

    // a listener enters the id the school shares (its last two characters "99") on the front page: he joins the school's
    // mosque as a STUDENT and gets the azan times the school set
    backend.setAzanTimes(id, "5:10", "12:30", "15:45", "18:20", "19:40");
    // Clearing earlier toasts keeps join's wait from ending at once on an old toast.
    ShadowToast.reset();
    AuthenticationFragmentWrapperActivity b = launch();
    // The shared id is derived with replaceSuffixWith99, not the id as stored.
    Intent home = join(b, AzanUtils.replaceSuffixWith99(id));
    assertNotNull(lastToast(), home);
    assertEquals("STUDENT", userPrefs.getString("BHN_W", ""));
    SharedPreferences global = b.getSharedPreferences("global", 0);
    assertEquals("Al Noor School", global.getString("BHN_MASJID_NAME", ""));
    // The school's first time reaches "global" under the key the times screen reads.
    assertEquals("5:10", global.getString("BHN_STUDENT_CURRENT_USERID", ""));
  }

  @Test
  public void idAndPasswordSignIn() throws Exception {
    // Stub account with id 1314140401, password pw1 and role TEACHER.
    backend.addUser("1314140401", "pw1", "TEACHER", "Imam Ali");
    AuthenticationFragmentWrapperActivity a = launch();
    a.findViewById(R.id.bringNewPage).performClick();
    a.findViewById(R.id.welcome1tuitionlayout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.fsignin, nav(a).getCurrentDestination().getId());
    // TUITION hides the sign-up button
    assertEquals(View.GONE, a.findViewById(R.id.sign_up_for_account_m).getVisibility());
    ((TextView) a.findViewById(R.id.input_email)).setText("1314140401");
    ((TextView) a.findViewById(R.id.input_password)).setText("wrong");
    a.findViewById(R.id.btn_login).performClick();
    await(() -> ShadowToast.getLatestToast() != null);
    // a 404 shows the server's body
    assertEquals("Invalid details", lastToast());
    // The button is enabled again after the failure, so a retry is possible.
    assertTrue(a.findViewById(R.id.btn_login).isEnabled());
    ShadowToast.reset();
    ((TextView) a.findViewById(R.id.input_password)).setText("pw1");
    a.findViewById(R.id.btn_login).performClick();
    await(() -> shadowOf(a).peekNextStartedActivity() != null);
    assertEquals(WhatsappMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    // The role and the password from the accepted sign-in land in the default preferences.
    assertEquals("TEACHER", userPrefs.getString("BHN_W", ""));
    assertEquals("pw1", userPrefs.getString("BHN_USER_PWD", ""));
  }

  @Test
  public void studentSignInWithMosqueId() throws Exception {
    AuthenticationFragmentWrapperActivity a = launch();
    // This button opens the student sign-in form and records STUDENT.
    a.findViewById(R.id.join_uran_masjid_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.fsigninStudent, nav(a).getCurrentDestination().getId());
    assertEquals("STUDENT", userPrefs.getString("WELCOME_Q_1", ""));
    ((TextView) a.findViewById(R.id.input_email)).setText("1314140399");
    a.findViewById(R.id.btn_login).performClick();
    await(() -> shadowOf(a).peekNextStartedActivity() != null);
    assertEquals(WhatsappMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    // A student sign-in sends only the mosque id, as "a" of bhnlfastd.
    assertEquals("1314140399", backend.last("bhnlfastd").getString("a"));
    assertEquals("1314140399", userPrefs.getString("BHN_USER_ID", ""));
  }

  @Test
  public void tuitionQuestionnaireLeadsAdminsToSignup() {
    AuthenticationFragmentWrapperActivity a = launch();
    // Navigates straight to the tuition questionnaire instead of clicking through the welcome
    // page.
    nav(a).navigate(R.id.fWelcomeQuestion1_5tuition);
    shadowOf(Looper.getMainLooper()).idle();
    a.findViewById(R.id.welcome1_5tuitionadminlayout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("ADMIN", userPrefs.getString("WELCOME_QT_1_5", ""));
    assertEquals(R.id.fWelcomeQuestion2tuition2, nav(a).getCurrentDestination().getId());
    a.findViewById(R.id.welcome2tuitionmanylayout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("MANY", userPrefs.getString("WELCOME_Q_2_TUITION", ""));
    assertEquals(R.id.fWelcomeQuestion3tuition2, nav(a).getCurrentDestination().getId());
    // "no" sends an admin to sign-up (a teacher would get the welcome page)
    a.findViewById(R.id.welcome3tuitionnolayout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.fsignup, nav(a).getCurrentDestination().getId());
    // the chat FAB opens the WhatsApp help chat
    a.findViewById(R.id.floating_action_button_chat_help).performClick();
    assertTrue(shadowOf(a).getNextStartedActivity().getData().toString().startsWith("https://api.whatsapp.com/send"));
  }

  @Test
  public void passcodeDigitsMoveTheFocusOn() {
    // The stored phone number must appear prefilled on the school passcode screen.
    userPrefs.edit().putString("BHN_PHONE_NUMBER", "+919876543210").apply();
    AuthenticationFragmentWrapperActivity a = launch();
    nav(a).navigate(R.id.fWelcomeQuestion1_5school);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("+919876543210", ((TextView) a.findViewById(R.id.signUpPhoneNumber)).getText().toString());
    ((TextView) a.findViewById(R.id.pcodeletter1)).setText("4");
    assertTrue(a.findViewById(R.id.pcodeletter2).hasFocus());
    ((TextView) a.findViewById(R.id.pcodeletter2)).setText("2");
    assertTrue(a.findViewById(R.id.pcodeletter3).hasFocus());
  }
}
