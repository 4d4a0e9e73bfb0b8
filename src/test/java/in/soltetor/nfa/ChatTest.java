/*
 * Robolectric tests that drive the help chat screen through the home and sign-in activities,
 * against the local Backend stub and Firestore, then check stored chat documents, adapter rows,
 * files on the stub storage host and playback. Before each test, setUp starts the stub and
 * student() clears Firestore's local cache, resets the transfer library's statics and writes a
 * signed-in student into the default preferences. Screens run on Robolectric's paused main looper,
 * so every step has to be pumped with idle() or polled with await(). openFromHome() turns the
 * one-time BHNOPENCHAT flag into navigation with a pause and resume. documents() and rows() then
 * read the stored and the shown side of the chat.
 */
package in.soltetor.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatAdapter;
import app.adapter.ChatMessage;
import app.azan.util.BaseFeatureActivity;
import backend.Backend;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import in.soltetor.nfa.fragments.fHelpChatMessageList;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/** Issue 14, the help chat: opened from home and from the welcome screen, text, voice notes and photos. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The stub server for the test's requests and uploaded files; file(), putFile() and base()
     * read, seed and address its storage. It is started fresh in setUp and stopped in tearDown.
     */
    Backend backend;
    /**
     * The application's default preferences, which the screens also use, so assertions can read
     * what the screens wrote.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built in a test, so setup-time requests already reach
        // this test's instance.
        backend = Backend.start();
        prefs = student();
    }

    /** A signed-in student, with an empty chat store. */
    static SharedPreferences student() throws ReflectiveOperationException {
        // Drops documents cached locally by earlier tests, so each test's chat starts empty unless
        // the test seeds it.
        FirebaseFirestore.getInstance().clearPersistence();
        // the transfer library tracks its transfers and listeners in statics that outlive a test's app and database: a
        // new transfer would take the id, and the record, of an earlier test's
        Class<?> updater = Class.forName("com.amazonaws.mobileconnectors.s3.transferutility.TransferStatusUpdater");
        // The field is static, so set(null, null) below clears the shared instance and the next
        // transfer creates a fresh one.
        java.lang.reflect.Field instance = updater.getDeclaredField("transferStatusUpdater");
        instance.setAccessible(true);
        instance.set(null, null);
        // The static listener map is cleared for the same reason: a listener left by an earlier
        // test would receive this test's transfer events.
        java.lang.reflect.Field listeners = updater.getDeclaredField("LISTENERS");
        listeners.setAccessible(true);
        ((java.util.Map<?, ?>) listeners.get(null)).clear();
        // This is the same file the activities read, so the keys below are in place before any
        // screen is created.
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // BHN_TK becomes the chat subject: the first test expects BHN_SUBJECT to be its upper-case
        // form, PIN42, after the chat opens.
        p.edit().putString("BHN_USER_ID", "7001").putString("BHN_W", "STUDENT").putString("BHN_USER_NAME", "Amina")
                .putString("BHN_TK", "pin42").putString("LOGGED_IN_STATUS", "SIGNED_IN").commit();
        // commit() rather than apply(), so the values are written before an activity reads them.
        return p;
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's Backend.start() begin with no requests or files from
        // this one.
        backend.stop();
    }

    static void idle() {
        // Runs only the main-thread tasks already due, without moving the clock; delayed posts
        // need idleFor, as await() does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls until the condition holds, letting background threads work and the main looper advance
     * between checks.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // The 15 second deadline uses the wall clock, because the looper clock moves only when the
        // loop advances it.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // The sleep gives Firestore, transfer and network threads real time; the idleFor then
            // moves the fake clock by 20 ms so their posted results and delayed tasks run.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // also lets the screen draw
        }
    }

    static Fragment current(FragmentActivity activity) {
        // Both activities host their graphs in nav_host_fragment; the primary navigation fragment
        // of its child manager is the destination now shown.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Home on its help page (page 0, fHelp): when the app comes back with BHNOPENCHAT=Y the help chat opens, once. */
    static fHelpChatMessageList openFromHome(ActivityController<WhatsappMainActivity> controller) throws InterruptedException {
        WhatsappMainActivity activity = controller.get();
        // The button takes home to its help page; the two seconds of looper time let the pager's
        // scroll settle before the next step.
        activity.findViewById(R.id.floating_action_button_mainpage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the pager's smooth scroll
        // The flag must be committed before resume, because the resume path is what reads it and
        // opens the chat.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("BHNOPENCHAT", "Y").commit();
        controller.pause().resume();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The chat opens through navigation posted to the looper, so it is polled rather than
        // checked at once.
        await("the help chat", () -> nav.getCurrentDestination().getId() == R.id.fHelpChatMessageList);
        // One more idle lets the new fragment finish creating its views before the caller touches
        // them.
        idle();
        return (fHelpChatMessageList) current(activity);
    }

    static List<QueryDocumentSnapshot> documents(String school, String classroom, String subject) {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        // The listener clears and refills the same list on every snapshot, so the returned list
        // keeps following the collection, ordered by chatkey. A document whose key is "1" sorts
        // before a longer millisecond key whether keys compare as text or as numbers.
        FirebaseFirestore.getInstance().collection(school).document(classroom).collection(subject)
                .orderBy("chatkey", com.google.firebase.firestore.Query.Direction.ASCENDING)
                .addSnapshotListener((QuerySnapshot s, com.google.firebase.firestore.FirebaseFirestoreException e) -> {
                    docs.clear();
                    for (QueryDocumentSnapshot d : s) docs.add(d);
                });
        // Firestore delivers snapshots on the main thread, so idle lets the pending callback fill
        // the list before it is returned.
        idle();
        return docs;
    }

    static void send(fHelpChatMessageList chat, String text) throws InterruptedException {
        chat.mChatWidget.messageInput.setText(text);
        // The click sends whatever is in the input; the first test relies on a blank "  " being
        // refused.
        chat.mChatWidget.sendButton.performClick();
        idle();
        // Two sends within the same millisecond would share a key, and documents() and the row
        // order both depend on distinct, rising keys.
        Thread.sleep(2); // the message key is the time in milliseconds
    }

    static List<ChatMessage> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.helpchatrecyclerview);
        List<ChatMessage> out = new ArrayList<>();
        // Returns an empty list while the list view or its adapter isn't there yet, so await() can
        // poll before the screen is built.
        if (list != null && list.getAdapter() != null) for (Object m : ((ChatAdapter) list.getAdapter()).chatMessages) out.add((ChatMessage) m);
        return out;
    }

    @Test
    public void helpChatFromHomeShowsTwoMessagesInOrderAndSendsNoEmptyOne() throws Exception {
        ActivityController<WhatsappMainActivity> home = Robolectric.buildActivity(WhatsappMainActivity.class).setup();
        WhatsappMainActivity activity = home.get();
        fHelpChatMessageList chat = openFromHome(home);
        // The flag is reset to N once the chat opens, so a later resume doesn't open it again.
        assertEquals("N", prefs.getString("BHNOPENCHAT", ""));
        assertEquals("BHN", prefs.getString("BHN_SCHOOL", ""));
        assertEquals("PIN42", prefs.getString("BHN_SUBJECT", ""));

        send(chat, "Assalamu alaikum");
        // This blank message must produce neither a document nor a row: three sends give exactly
        // two of each below.
        send(chat, "  ");
        send(chat, "How do I hear the azan?");
        await("two rows", () -> rows(activity).size() == 2);

        List<QueryDocumentSnapshot> docs = documents("BHN", "APT", "PIN42");
        assertEquals(2, docs.size());
        assertEquals("Assalamu alaikum", docs.get(0).getString("chatmessage"));
        assertEquals("MESSAGE", docs.get(0).getString("chattype"));
        assertEquals("Amina", docs.get(0).getString("chatname"));
        List<ChatMessage> rows = rows(activity);
        assertEquals("Assalamu alaikum", rows.get(0).text);
        assertEquals("How do I hear the azan?", rows.get(1).text);
        // The first message of a day carries the day header (Y); the second, from the same day,
        // doesn't (N).
        assertEquals("Y", rows.get(0).firstInDay);
        assertEquals("N", rows.get(1).firstInDay);
        // The read count matches the two messages now shown.
        assertEquals(2, prefs.getInt("BHN_HELP_FB_READ_COUNT", -1));
        RecyclerView list = activity.findViewById(R.id.helpchatrecyclerview);
        // Rows bind only after a layout pass, which await() drives by advancing the looper.
        await("the rows drawn", () -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Assalamu alaikum", ((TextView) first.itemView.findViewById(R.id.chatmessage)).getText().toString());
        // The input is emptied after a successful send.
        assertEquals("", chat.mChatWidget.messageInput.getText().toString());
    }

    @Test
    public void sortedMapGivesItsSmallestAndLargestKey() {
        // The keys arrive unsorted (5, 1, 9, 3); firstKey and lastKey must follow the comparator,
        // giving 1 and 9.
        tree.PersistentSortedMap map = tree.TreeBuilder.build(new ArrayList<>(List.of(5, 1, 9, 3)), Map.of(1, "a", 3, "c", 5, "e", 9, "i"), java.util.Comparator.naturalOrder());
        assertEquals(1, map.firstKey());
        assertEquals(9, map.lastKey());
    }

    @Test
    public void dayHeaderGoesToTheFirstShownMessageOfTheDay() throws Exception {
        var store = FirebaseFirestore.getInstance().collection("BHN").document("APT").collection("PIN42");
        store.document("1").set(Map.of("chatmessage", "removed", "chatname", "Support", "chatsubject", "", "chattime", "Jan 1, 2024, 9:00:00 AM",
                "chatkey", "1", "chatvisible", "Y", "chattype", "MESSAGE", "deleteFlag", "Y"));
        store.document("2").set(Map.of("chatmessage", "Welcome", "chatname", "Support", "chatsubject", "", "chattime", "Jan 1, 2024, 9:05:00 AM",
                "chatkey", "2", "chatvisible", "Y", "chattype", "MESSAGE"));
        ActivityController<WhatsappMainActivity> home = Robolectric.buildActivity(WhatsappMainActivity.class).setup();
        openFromHome(home);
        await("the shown message", () -> rows(home.get()).size() == 1);
        assertEquals("Y", rows(home.get()).get(0).firstInDay);
    }

    @Test
    public void helpRowOpensItsGuideAndTheSearchCardOpensWhatsApp() throws Exception {
        // The floating button moves home to its help page, and the idleFor waits out the pager's
        // scroll as in openFromHome.
        WhatsappMainActivity activity = Robolectric.buildActivity(WhatsappMainActivity.class).setup().get();
        activity.findViewById(R.id.floating_action_button_mainpage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        activity.findViewById(R.id.search_bar12345).performClick();
        // Only the action and the start of the address are checked, not the rest of the link's
        // query.
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertTrue(whatsapp.getDataString().startsWith("https://api.whatsapp.com/send"));
        activity.findViewById(R.id.helprelativelayout3).performClick();
        idle();
        // The help row navigates to the player destination and records the stream address and the
        // welcome answer in the preferences.
        assertEquals(R.id.fExoPlayer2, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("https://cdn.example/muezzin/muezzin.m3u8", prefs.getString("BHN_PLAY_URL", ""));
        assertEquals("DONTKNOW", prefs.getString("WELCOME_Q_1", ""));
    }

    @Test
    public void helpChatFromWelcomeScreenUsesTheAuthenticationSourceAndStaysOpenOnAPictureTap() throws Exception {
        prefs.edit().remove("LOGGED_IN_STATUS").putString("BHNOPENCHAT", "Y").commit();
        // A PICTURE message with key "1" is seeded, so after one send there are two rows, and the
        // sent text is document 1 in chatkey order.
        FirebaseFirestore.getInstance().collection("BHN").document("APT").collection("PIN42").document("1").set(Map.of("chatmessage", "https://storage.example/chat/p.webp",
                "chatname", "Support", "chatsubject", "", "chattime", "Jan 1, 2024, 9:00:00 AM", "chatkey", "1", "chatvisible", "Y", "chattype", "PICTURE"));
        AuthenticationFragmentWrapperActivity activity = Robolectric.buildActivity(AuthenticationFragmentWrapperActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        await("the help chat", () -> nav.getCurrentDestination().getId() == R.id.fHelpChatMessageList2);
        idle();
        fHelpChatMessageList chat = (fHelpChatMessageList) current(activity);
        // Opened from sign-in, the chat runs under the AUTHENTICATION section code.
        assertEquals("AUTHENTICATION", chat.sectionCode);
        assertEquals("N", prefs.getString("BHNOPENCHAT", ""));
        send(chat, "Cannot sign in");
        await("the rows", () -> rows(activity).size() == 2);
        assertEquals("Cannot sign in", documents("BHN", "APT", "PIN42").get(1).getString("chatmessage"));
        // the sign-in graph has no full-screen picture (its host is the home screen): the tap leaves the chat
        RecyclerView list = activity.findViewById(R.id.helpchatrecyclerview);
        await("the picture drawn", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playandpause).performClick();
        idle();
        assertEquals(R.id.fHelpChatMessageList2, nav.getCurrentDestination().getId());
    }

    @Test
    public void voiceNoteIsUploadedThenListedAndPlayedOnAnotherMembersScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<WhatsappMainActivity> home = Robolectric.buildActivity(WhatsappMainActivity.class).setup();
        fHelpChatMessageList chat = openFromHome(home);
        View record = chat.mChatWidget.recordButton;
        long t = SystemClock.uptimeMillis();
        // The touch events carry their own event times, t and t + 2100, which is the span the
        // screen measures for the note's length.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(chat.isRecording);
        // the shadow recorder writes nothing: the test puts the bytes the microphone would have
        byte[] audio = "#!AMR\n-voice-".getBytes();
        // The bytes are written to the path the screen chose when recording began, so they are
        // what gets uploaded.
        Files.write(new File(chat.mRecordingPath).toPath(), audio);
        Thread.sleep(2100); // notes of one second or less are dropped
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 0, 0, 0));
        String key = "storage.example/chat/" + chat.mFileName;
        await("the uploaded note", () -> backend.file(key) != null && rows(home.get()).size() == 1);
        assertEquals(new String(audio), new String(backend.file(key)));
        // Row state Y shows the note as uploaded and visible.
        assertEquals("Y", rows(home.get()).get(0).state);
        // The first screen is destroyed before the second member's activity is built, so only one
        // chat screen is listening.
        home.pause().stop().destroy();

        // a second member of the same chat sees the note with its play button and plays it from the storage host
        prefs.edit().putString("BHN_USER_ID", "7002").putString("BHN_USER_NAME", "Bilal").commit();
        ActivityController<WhatsappMainActivity> other = Robolectric.buildActivity(WhatsappMainActivity.class).setup();
        WhatsappMainActivity activity = other.get();
        openFromHome(other);
        await("the note on the other screen", () -> rows(activity).size() == 1);
        ChatMessage row = rows(activity).get(0);
        assertEquals("AUDIO", row.type);
        assertEquals("Amina", row.sender);
        assertEquals("https://" + key, row.text);
        RecyclerView list = activity.findViewById(R.id.helpchatrecyclerview);
        await("the play button", () -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
            return h != null && h.itemView.findViewById(R.id.playandpause).getVisibility() == View.VISIBLE;
        });
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playandpause).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://" + key, play.getStringExtra("URL"));
        // The player is expected to load the note from the stub's base address, not the https form
        // in the intent. Registering a 2000 ms clip with no preparation delay lets Robolectric's
        // media player prepare that source and start playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.base() + "/" + key), new ShadowMediaPlayer.MediaInfo(2000, 0));
        BaseFeatureActivity player = Robolectric.buildActivity(BaseFeatureActivity.class, play).setup().get();
        idle();
        assertTrue(player.player.isPlaying());
    }

    @Test
    public void ownNoteNotYetVisibleIsFetchedAndItsUpArrowSendsTheLocalFile() throws Exception {
        // A note by the signed-in member with chatvisible N: the screen must download it from the
        // stub into its own folder before showing the play button.
        String key = "storage.example/chat/n.3gp";
        backend.putFile(key, "#!AMR\n-n-".getBytes());
        FirebaseFirestore.getInstance().collection("BHN").document("APT").collection("PIN42").document("1").set(Map.of("chatmessage", "https://" + key,
                "chatname", "Amina", "chatsubject", "2", "chattime", "Jan 1, 2024, 9:00:00 AM", "chatkey", "1", "chatvisible", "N", "chattype", "AUDIO"));
        ActivityController<WhatsappMainActivity> home = Robolectric.buildActivity(WhatsappMainActivity.class).setup();
        openFromHome(home);
        RecyclerView list = home.get().findViewById(R.id.helpchatrecyclerview);
        await("the fetched note's play button", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playandpause).getVisibility() == View.VISIBLE);
        File local = new File(home.get().getExternalFilesDir(null), "OnlineAzan/n.3gp");
        // The local copy must hold exactly the bytes seeded on the stub.
        assertEquals("#!AMR\n-n-", new String(Files.readAllBytes(local.toPath())));
        // the up arrow sends the local file to the storage host
        Files.write(local.toPath(), "#!AMR\n-again-".getBytes());
        View button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playandpause);
        // The click handler picks its action from the button's tag; the up-arrow drawable id
        // selects sending the local file.
        button.setTag(R.drawable.ic_baseline_arrow_drop_up_24);
        button.performClick();
        // Success is the stub file now holding the rewritten local bytes.
        await("the upload", () -> "#!AMR\n-again-".equals(new String(backend.file(key))));
    }

    @Test
    public void shortVoiceNoteIsDeletedAndNotSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<WhatsappMainActivity> home = Robolectric.buildActivity(WhatsappMainActivity.class).setup();
        WhatsappMainActivity activity = home.get();
        fHelpChatMessageList chat = openFromHome(home);
        long t = SystemClock.uptimeMillis();
        chat.mChatWidget.recordButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        File note = new File(chat.mRecordingPath);
        Files.write(note.toPath(), new byte[]{1, 2, 3});
        // An up event 300 ms after the down makes a note too short to keep: its file is deleted
        // and no document is written.
        chat.mChatWidget.recordButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        assertTrue(!note.exists());
        assertEquals(0, documents("BHN", "APT", "PIN42").size());
        // a note stopped at once: stop() finds no audio and throws, and the recorder is still freed
        chat.mChatWidget.recordButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_DOWN, 0, 0, 0));
        chat.mRecorder.release();
        MediaRecorder empty = chat.mRecorder = new MediaRecorder() { @Override public void stop() { throw new RuntimeException("no audio"); } };
        chat.mChatWidget.recordButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 0, 0, 0));
        // The recorder must end released even though stop() threw.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(empty).getState());
    }

    @Test
    public void recordingWithoutPermissionAsksForItAndRecordsNothing() throws Exception {
        ActivityController<WhatsappMainActivity> home = Robolectric.buildActivity(WhatsappMainActivity.class).setup();
        WhatsappMainActivity activity = home.get();
        fHelpChatMessageList chat = openFromHome(home);
        long t = SystemClock.uptimeMillis();
        chat.mChatWidget.recordButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Without the permission, the down event shows an explanation dialog instead of starting
        // the recorder.
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting the dialog asks for the permission with request code 200.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(!chat.isRecording);
        // The later up event, 3000 ms after the down, must not create a note, since no recording
        // was running.
        chat.mChatWidget.recordButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        assertEquals(0, documents("BHN", "APT", "PIN42").size());
    }
}
