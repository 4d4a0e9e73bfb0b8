/*
 * Base class for tests that run as a signed-in school admin. Before each test it starts the
 * Backend and registers SCHOOL with the role from role(). It then writes the signed-in state into
 * the default preferences and builds WhatsappMainActivity. The helpers navigate, click, type, read
 * list rows, toasts and dialogs; each one that acts idles the main looper afterwards so posted
 * work has run. Subclasses supply the @Test methods and may override role().
 */
package in.soltetor.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Launches WhatsappMainActivity signed in as a school admin against the stub backend; helpers to drive its screens. */
public abstract class SchoolScreens {
    static final String SCHOOL = "1314140301";
    Backend backend;
    /**
     * The activity is built in setUp after the preferences are written, so it starts already
     * signed in.
     */
    WhatsappMainActivity act;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Registers the admin in the stub under SCHOOL with password "pw" and the role role()
        // returns.
        backend.addUser(SCHOOL, "pw", role(), "Green School");
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the values are stored before the activity is built on
        // the next line.
        p.edit().putString("BHN_USER_ID", SCHOOL).putString("BHN_W", role()).putString("BHN_USER_NAME", "Green School")
                .putString("LOGGED_IN_STATUS", "SIGNED_IN").commit();
        act = Robolectric.buildActivity(WhatsappMainActivity.class).setup().get();
        idle();
    }

    /** BHN_W of the signed-in user. */
    String role() {
        // Stored both as BHN_W and as the stub user's role, so an override changes both together.
        return "SCHOOL";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike the standalone awaits, this fails the test with the given label once 10 seconds pass,
     * instead of returning quietly.
     */
    void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    NavController nav() {
        return Navigation.findNavController(act, R.id.nav_host_fragment);
    }

    /**
     * Jumps straight to a destination id, skipping the buttons that would normally lead there.
     */
    void go(int destination) {
        nav().navigate(destination);
        idle();
    }

    void click(int id) {
        act.findViewById(id).performClick();
        idle();
    }

    /**
     * Does not idle; the click that usually follows does that.
     */
    void type(int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    /** Row i of a list, after a layout pass. */
    View row(int listId, int i) {
        // Measuring exactly 1080 by 4000 pixels and laying out binds the rows that fit, so
        // getChildAt returns a child instead of null. Child i is adapter position i only while the
        // list is at its top.
        RecyclerView list = act.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when no toast has been shown; toast() itself assumes a toast exists.
     */
    static String toastOrNull() {
        return ShadowToast.getLatestToast() == null ? null : toast();
    }

    androidx.fragment.app.Fragment currentFragment() {
        return act.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String toast() {
        // Reads the text from the message view inside the toast's own layout, so it fails on a
        // toast without that view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** Taps the positive button of the latest dialog (platform or appcompat). */
    void yes() {
        // Whatever is not a platform AlertDialog is cast to the appcompat one; if no dialog was
        // shown, this fails.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    /** Picks item i of the latest appcompat list dialog, then OK. */
    void pick(int i) {
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Clicking position i with a null view selects the item in the list, and yes() then
        // confirms with the positive button.
        d.getListView().performItemClick(null, i, 0);
        yes();
    }

}
