/*
 * Tests the settings screens on WhatsappMainActivityNew, signed in as a student through the
 * AzanHomeTest helpers. Each test opens fSettingsNew through settings(), operates one control, and
 * checks the "global" preference it writes. Where a key is shared, the test reopens the screen or
 * swaps in the older fSettings to see that the same key drives both. Dialogs, started activities
 * and permission requests are read through Robolectric shadows.
 */
package in.soltetor.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import app.azan.util.AzanUtils;

import backend.Backend;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;

import in.soltetor.nfa.fragments.fAbout;
import in.soltetor.nfa.fragments.fDisableBattery;
import in.soltetor.nfa.fragments.fSettings;
import in.soltetor.nfa.fragments.fSettingsNew;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9: the settings screens; each control changes what the service and the other screens read. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Backend backend;
    WhatsappMainActivityNew a;
    /**
     * The "global" preferences file that the settings controls write and the checks read.
     */
    SharedPreferences g;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AzanHomeTest.student(backend);
        a = AzanHomeTest.signIn(backend);
        g = a.getSharedPreferences("global", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment shown() {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    fSettingsNew settings() {
        // Selecting another tab first makes settings a real change every time, so the fragment is
        // shown again and rereads the current preferences.
        a.bottomNavigation.setSelectedItemId(R.id.navigation_share);
        idle();
        a.bottomNavigation.setSelectedItemId(R.id.navigation_settings);
        idle();
        return (fSettingsNew) shown();
    }

    MaterialButtonToggleGroup toggle() {
        return a.findViewById(R.id.toggleButtonAzanStop);
    }

    AlertDialog uncheckMute() {
        // The allowed button starts checked, so this tap unchecks it, and a confirmation dialog
        // must be showing.
        a.findViewById(R.id.toggleButtonAzanAllowed).performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        return d;
    }

    String muteText() {
        return ((TextView) a.findViewById(R.id.muteAzanText)).getText().toString();
    }

    @Test
    public void offlineAzanSwitchIsWhatTheAlarmsThenFollow() {
        // Only the mosque default is stored, with no user choice yet, so the switch shows the
        // mosque's value.
        g.edit().putBoolean("BHN_STUDENT_OFFLINE_AZAN", true).apply();
        settings();
        Switch sw = a.findViewById(R.id.defaultUserOfflineAzanSwitch);
        assertTrue("falls back to the mosque default", sw.isChecked());
        // Each tap stores the user's choice as the string "false" or "true", and
        // isOfflineAzanEnabled for the Fajr alarm follows it.
        sw.performClick();
        assertEquals("false", g.getString("BHN_USER_OFFLINE_AZAN", "n/a"));
        assertFalse(AzanUtils.isOfflineAzanEnabled(g, "ALARM_FAJIR"));
        sw.performClick();
        assertEquals("true", g.getString("BHN_USER_OFFLINE_AZAN", "n/a"));
        assertTrue(AzanUtils.isOfflineAzanEnabled(g, "ALARM_FAJIR"));
        // the user's choice wins over the mosque default on the next visit
        g.edit().putBoolean("BHN_STUDENT_OFFLINE_AZAN", false).apply();
        // The mosque default is now false, but the switch stays checked because the user's stored
        // "true" takes precedence.
        settings();
        assertTrue(((Switch) a.findViewById(R.id.defaultUserOfflineAzanSwitch)).isChecked());
    }

    @Test
    public void volumeBarStoresThePlayersVolume() {
        settings();
        SeekBar bar = a.findViewById(R.id.seekbar_accent_light_outline);
        // With nothing stored the bar starts at 100; setProgress stores the new value at once, so
        // 35 is saved.
        assertEquals(100, bar.getProgress());
        bar.setProgress(35);
        assertEquals(35, g.getInt("SEEK_BAR_POSITION", 100));
        settings();
        assertEquals(35, ((SeekBar) a.findViewById(R.id.seekbar_accent_light_outline)).getProgress());
    }

    @Test
    public void confirmedMuteIsTheOneKeyTheServiceAndBothScreensRead() {
        settings();
        assertEquals(a.getString(R.string.mute_all_future_azan), muteText());
        // Confirming stores AZAN_ALLOWED as the string "false", and the label switches to the
        // enable text.
        uncheckMute().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("false", g.getString("AZAN_ALLOWED", "true"));
        assertEquals(a.getString(R.string.enable_online_azan), muteText());
        settings();
        // NO_ID means no button in the toggle group is checked after reopening.
        assertEquals(View.NO_ID, toggle().getCheckedButtonId());
        // fSettings reads the same key
        a.showFragment(new fSettings());
        idle();
        // Compared with the literal English text, since fSettings shows the same state.
        assertEquals("Enable Online Azan", muteText());
        assertEquals(View.NO_ID, toggle().getCheckedButtonId());
        // checking it again allows azan for all
        a.findViewById(R.id.toggleButtonAzanAllowed).performClick();
        idle();
        assertEquals("true", g.getString("AZAN_ALLOWED", "false"));
    }

    @Test
    public void cancellingOrRefusingTheMuteDialogLeavesTheStateAsItWas() {
        settings();
        // Cancelling and the negative button both leave the preference at "true" and check the
        // button again.
        uncheckMute().cancel();
        idle();
        assertEquals("true", g.getString("AZAN_ALLOWED", "true"));
        assertEquals(R.id.toggleButtonAzanAllowed, toggle().getCheckedButtonId());
        assertEquals(a.getString(R.string.mute_all_future_azan), muteText());
        uncheckMute().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("true", g.getString("AZAN_ALLOWED", "true"));
        assertEquals(R.id.toggleButtonAzanAllowed, toggle().getCheckedButtonId());
        // the same on fSettings
        a.showFragment(new fSettings());
        idle();
        uncheckMute().cancel();
        idle();
        assertEquals("true", g.getString("AZAN_ALLOWED", "true"));
        assertEquals(R.id.toggleButtonAzanAllowed, toggle().getCheckedButtonId());
    }

    @Test
    public void languageButtonsStoreAndApplyTheLocale() {
        settings();
        a.findViewById(R.id.language_urdu).performClick();
        idle();
        assertEquals("ur", g.getString("BHN_LOCALE_LANGUAGE_NEW", ""));
        assertEquals("ur", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // Clears the app-wide locale so Urdu does not carry into other tests.
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList());
    }

    @Test
    public void stopAzanAndFixErrorAndBatteryCard() {
        settings();
        // Collects the intents recorded through AzanHomeTest.myData; the first is the stop sent
        // with an empty rs and mannualtrigger "no".
        List<Intent> sent = AzanHomeTest.myData(a);
        a.findViewById(R.id.stopAzan).performClick();
        idle();
        assertEquals("", sent.get(0).getStringExtra("rs"));
        assertEquals("no", sent.get(0).getStringExtra("mannualtrigger"));
        // the battery card is shown while the app is optimised; learn more opens the help page
        assertEquals(View.VISIBLE, a.findViewById(R.id.batteryOptimisationLayoutS).getVisibility());
        // Learn more replaces the settings screen with fDisableBattery.
        a.findViewById(R.id.batteryOptimisationLearnMorebuttonS).performClick();
        idle();
        assertTrue(shown() instanceof fDisableBattery);
        // With "N" stored, the battery card is hidden on the next visit.
        g.edit().putString("BHN_BATTERY_PER_GRANTED", "N").apply();
        settings();
        assertEquals(View.GONE, a.findViewById(R.id.batteryOptimisationLayoutS).getVisibility());
        // fix error plays the guide of the app's language
        a.findViewById(R.id.learn_how_to_fix_error_ia_button).performClick();
        idle();
        assertTrue(shown() instanceof in.soltetor.nfa.fragments.fExoPlayer2);
        // The app runs in English, so the stored guide URL is the "debugazan_en" one.
        assertTrue(a.userPrefs.getString("BHN_PLAY_URL", "").contains("debugazan_en"));
    }

    @Test
    public void notificationPermissionAnswerIsKeptAndTheCardAsksAgain() {
        // the home asked for the permission at start; the user refuses
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(ask);
        // The result is fed back with -1, which is PackageManager.PERMISSION_DENIED, for
        // POST_NOTIFICATIONS, and the app stores "N".
        shadowOf(a).receiveResult(ask.intent, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.POST_NOTIFICATIONS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1}));
        assertEquals("N", g.getString("BHN_NOTIFICATION_PER_GRANTED", ""));
        settings();
        // With a refusal stored, the card is shown but its ask button is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.azanNotComingLL).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.azanNotComingButton).getVisibility());
        // with no answer stored the card's button asks again, under the same code
        g.edit().remove("BHN_NOTIFICATION_PER_GRANTED").apply();
        // After the stored answer is removed, the button shows, and tapping it asks again under
        // request code 500.
        settings();
        a.findViewById(R.id.azanNotComingButton).performClick();
        assertEquals(500, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings();
        // Once the permission is granted, the whole card is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.azanNotComingLL).getVisibility());
    }

    @Test
    public void debugLongPressTogglesDebugModeAndSharesTheLog() {
        settings();
        View image = a.findViewById(R.id.bismillahdebugmode);
        // The first long press turns debug mode on with a new 15-character id. The second turns it
        // off and resets the id to "n/a". The third turns it on with an id different from the
        // first.
        image.performLongClick();
        assertTrue(g.getBoolean("BHN_DEBUG_MODE_USER_ON", false));
        String id = g.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a");
        assertEquals(15, id.length());
        image.performLongClick();
        assertFalse(g.getBoolean("BHN_DEBUG_MODE_USER_ON", true));
        assertEquals("n/a", g.getString("BHN_DEBUG_MODE_USER_ON_ID", ""));
        image.performLongClick();
        assertNotEquals(id, g.getString("BHN_DEBUG_MODE_USER_ON_ID", id));
        g.edit().putString("BISMILLAH_CRITICAL_LOG", "log-line-1").apply();
        // Earlier started activities are cleared so the next one read is the log share.
        shadowOf(a).clearNextStartedActivities();
        // A long press on the settings toggle shares BISMILLAH_CRITICAL_LOG inside the data URI of
        // the started intent.
        a.findViewById(R.id.settingtoggle).performLongClick();
        Intent wa = shadowOf(a).getNextStartedActivity();
        assertTrue(wa.getDataString(), wa.getDataString().contains("log-line-1"));
        // fSettings has the same two long presses, with the views' roles kept
        a.showFragment(new fSettings());
        // Debug mode is still on from the third press, so one long press on fSettings turns it
        // off.
        idle();
        a.findViewById(R.id.bismillahdebugmode).performLongClick();
        assertFalse(g.getBoolean("BHN_DEBUG_MODE_USER_ON", true));
    }

    @Test
    public void toolbarAboutOpensTheAboutPage() {
        settings();
        MaterialToolbar bar = a.findViewById(R.id.topAppBar);
        // Firing the toolbar's About item directly replaces the screen with fAbout.
        bar.getMenu().performIdentifierAction(R.id.settings_menu_about, 0);
        idle();
        assertTrue(shown() instanceof fAbout);
    }
}
