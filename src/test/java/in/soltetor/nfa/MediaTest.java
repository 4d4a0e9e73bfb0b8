/*
 * Robolectric tests for the guide video player and the step-by-step wizard. Each test starts the
 * stub Backend, stores the user id and role, then opens a screen by navigation or a click. It then
 * checks the player's state, the URL kept in preferences, or the wizard's pager and button.
 * Robolectric's main looper is paused, so every action that posts work is followed by idling it.
 * Playback that depends on other threads is waited for with await, which sleeps real time and also
 * moves the looper clock forward.
 */
package in.soltetor.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import app.azan.ui.PlayerListener;
import backend.Backend;
import in.soltetor.nfa.fragments.fExoPlayer;
import in.soltetor.nfa.fragments.fExoPlayer2;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;
import in.soltetor.nfa.s3transferutility.StepperWizardLight;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 10: the guide video player and the fix-error wizard. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
  /**
   * Stub server used by setUp, the tests and tearDown; a new one is started before every test and
   * stopped after it.
   */
  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = Backend.start();
    Context app = RuntimeEnvironment.getApplication();
    // The same user id goes into both the default preferences and the "global" file, so a screen
    // finds it whichever store it reads; BHN_W is set to "SCHOOL".
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("BHN_USER_ID", "123456").putString("BHN_W", "SCHOOL").apply();
    app.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("BHN_USER_ID", "123456").apply();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /**
   * Checks done about every 10 ms for up to 15 seconds. Each round sleeps real time so background
   * loading can progress, then advances the paused main looper by 10 ms so posted and delayed
   * callbacks run. On timeout it just returns, and the caller's next assertion fails instead.
   */
  static void await(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 15_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
  }

  /** Puts an HLS stream of one clip (the app's Bismillah asset) on the stub's media host: dir/name.m3u8 and dir/name.mp3. */
  private void putStream(String dir, String name) throws Exception {
    // The media segment holds the bytes from LiveAzanTest.voice(). The playlist lists one 1-second
    // segment under a 2-second target and ends with ENDLIST, so it is a finished stream. Its
    // relative entry name.mp3 resolves beside the playlist: for dir "media.example/giveazan" that
    // is media.example/giveazan/giveazan.mp3.
    backend.putFile(dir + "/" + name + ".mp3", LiveAzanTest.voice());
    backend.putFile(dir + "/" + name + ".m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:1.0,\n" + name + ".mp3\n#EXT-X-ENDLIST\n")
        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
  }

  /**
   * Runs the activity through its full start-up lifecycle, then navigates by action id. Idling
   * afterwards lets the fragment transaction finish before the caller looks up the shown fragment.
   */
  static WhatsappMainActivity openMain(int action) {
    WhatsappMainActivity act = Robolectric.buildActivity(WhatsappMainActivity.class).setup().get();
    Navigation.findNavController(act, R.id.nav_host_fragment).navigate(action);
    shadowOf(Looper.getMainLooper()).idle();
    return act;
  }

  static Fragment shown(WhatsappMainActivity act) {
    // The nav host's primary navigation fragment is the destination currently displayed; callers
    // cast it to the screen they expect.
    return act.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
  }

  @Test
  public void learnHowToGiveAzanPlaysTheGuideStream() throws Exception {
    putStream("media.example/giveazan", "giveazan");
    WhatsappMainActivity act = openMain(R.id.action_fHomepagewithtabs_to_fTakeLessonListOfflineIA);
    ((Button) act.findViewById(R.id.learnhowtogiveazan_button)).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The preference keeps the https URL the screen chose, while the player's media item below is
    // backend.base() followed by the same host and path. So the URL is pointed at the stub between
    // being stored and being played.
    assertEquals("https://media.example/giveazan/giveazan.m3u8",
        PreferenceManager.getDefaultSharedPreferences(act).getString("BHN_PLAY_URL", ""));
    fExoPlayer2 player = (fExoPlayer2) shown(act);
    // Waits on the helper's playing flag; if it never turns true, the isPlaying assertion below
    // fails.
    await(() -> player.playerHelper.playing);
    // the HLS playlist came from the stub and plays
    assertTrue(player.player.isPlaying());
    assertEquals(backend.base() + "/media.example/giveazan/giveazan.m3u8",
        player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    assertTrue(player.playerView.getKeepScreenOn());
  }

  @Test
  public void welcomeScreenGuideOptionPlaysItsStream() throws Exception {
    putStream("streams.example/mosque", "mosque");
    AuthenticationFragmentWrapperActivity act = Robolectric.buildActivity(AuthenticationFragmentWrapperActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    act.findViewById(R.id.welcome1questionrelativelayout2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    fExoPlayer player = (fExoPlayer) act.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment();
    await(() -> player.playerHelper.playing);
    assertTrue(player.player.isPlaying());
    assertEquals(backend.base() + "/streams.example/mosque/mosque.m3u8",
        player.player.getCurrentMediaItem().localConfiguration.uri.toString());
  }

  @Test
  public void screenMayDimOnceThePlayerIsPausedOrEnded() throws Exception {
    WhatsappMainActivity act = openMain(R.id.action_fHomepagewithtabs_to_fExoPlayer2);
    fExoPlayer2 player = (fExoPlayer2) shown(act);
    // The listener is built directly around the fragment, so playback states can be fed in by hand
    // without a real stream.
    PlayerListener listener = new PlayerListener(1, player);
    listener.onPlaybackStateChanged(Player.STATE_BUFFERING);
    assertTrue(player.playerView.getKeepScreenOn());
    listener.onPlaybackStateChanged(Player.STATE_ENDED);
    assertFalse(player.playerView.getKeepScreenOn());
    // With playWhenReady false, reaching READY means paused, so keep-screen-on must stay off.
    player.playWhenReady = false;
    listener.onPlaybackStateChanged(Player.STATE_READY);
    assertFalse(player.playerView.getKeepScreenOn());
  }

  @Test
  public void fixErrorWizardStepsForwardAndBackAndFinishes() {
    WhatsappMainActivity act = openMain(R.id.action_fHomepagewithtabs_to_stepperWizardLight);
    // This navigation action starts a separate activity instead of showing a fragment; the
    // captured intent is used to build that activity.
    Intent started = shadowOf(act).getNextStartedActivity();
    assertEquals(StepperWizardLight.class.getName(), started.getComponent().getClassName());
    StepperWizardLight wizard = Robolectric.buildActivity(StepperWizardLight.class, started).setup().get();
    ViewPager pager = wizard.findViewById(R.id.view_pager);
    Button next = wizard.findViewById(R.id.btn_next);
    // Six Next taps from page 0 end on page 6, the last page, where the button reads GOT_IT.
    for (int i = 0; i < 6; i++) {
      next.performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(6, pager.getCurrentItem());
    assertEquals(wizard.getString(R.string.GOT_IT), next.getText().toString());
    // Moving back to page 5 turns the button text back to NEXT.
    pager.setCurrentItem(5);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(wizard.getString(R.string.NEXT), next.getText().toString());
    // the toggle step restarts the azan service: its picture turns to the "on" image
    ImageView image = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.image);
    // The image defaults to the last child's. The loop then taps every page view that has a click
    // listener and keeps that page's image, so the toggle page is found by its listener, not by
    // child position.
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (pager.getChildAt(i).hasOnClickListeners()) {
        pager.getChildAt(i).performClick();
        image = pager.getChildAt(i).findViewById(R.id.image);
      }
    }
    assertEquals(R.drawable.img_wizard_6_toggle, shadowOf(image.getDrawable()).getCreatedFromResId());
    // The pager is on page 5: the first tap moves to page 6 and the second, on the last page,
    // finishes the activity.
    next.performClick();
    next.performClick();
    assertTrue(wizard.isFinishing());
  }
}
