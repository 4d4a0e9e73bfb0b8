package in.soltetor.nfa;

import static in.soltetor.nfa.ChatTest.await;
import static in.soltetor.nfa.ChatTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.preference.Preference;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;

import app.adapter.ChatMessage;
import backend.Backend;
import in.soltetor.nfa.fragments.fExamStudentViewChatViewFormAnswer;
import in.soltetor.nfa.fragments.fHelpChatMessageList;
import in.soltetor.nfa.s3transferutility.VideoTitle;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import ui.settings.BackupDirectoryChooser;
import ui.settings.CameraSettingsFragment;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 15, the camera screen: photos for the help chat and exam answers, the page-number keypad, settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.DeviceCamera.class)
public class CameraTest {
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9};

    /** The camera device: like a device it takes a picture only while its preview runs, and hands over its JPEG. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        @RealObject Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            if (!isPreviewing()) throw new RuntimeException("takePicture failed");
            stopPreview();
            jpeg.onPictureTaken(JPEG, real);
        }
    }

    Backend backend;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        prefs = ChatTest.student();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The camera the screen started, its preview surface created as on a device. */
    static ActivityController<MainActivity> openCamera(Intent started) {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MainActivity> camera = Robolectric.buildActivity(MainActivity.class, started).setup();
        SurfaceView surface = camera.get().findViewById(R.id.preview);
        shadowOf(surface).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(surface.getHolder()));
        return camera;
    }

    /** The photo taken and handed back. */
    static void takePhoto(Intent started) throws InterruptedException {
        MainActivity camera = openCamera(started).get();
        camera.findViewById(R.id.take_photo).performClick();
        await("the photo handed back", camera::isFinishing);
    }

    @Test
    public void photoFromTheHelpChatComesBackAsAPictureMessage() throws Exception {
        org.robolectric.android.controller.ActivityController<WhatsappMainActivity> home = Robolectric.buildActivity(WhatsappMainActivity.class).setup();
        WhatsappMainActivity activity = home.get();
        fHelpChatMessageList chat = ChatTest.openFromHome(home);
        chat.mChatWidget.iconAttachButton.performClick();
        String name = prefs.getString("INPUT_FILE_NAME_FOR_IMAGE", "");
        assertTrue(name.endsWith(".webp"));
        assertEquals("HELPCHAT", prefs.getString("BHN_PHOTO_ORIGIN", ""));
        takePhoto(shadowOf(activity).getNextStartedActivity());

        await("the picture row", () -> ChatTest.rows(activity).size() == 1);
        ChatMessage row = ChatTest.rows(activity).get(0);
        assertEquals("PICTURE", row.type);
        assertEquals("https://storage.example/chat/" + name, row.text);
        assertArrayEquals(JPEG, backend.file("storage.example/chat/" + name));
        assertEquals("N", prefs.getString("IS_IMAGE_CAPTURE", ""));
    }

    @Test
    public void withNoCameraTheUserIsToldAndNothingIsUploaded() {
        ShadowCamera.clearCameraInfo();
        prefs.edit().putString("IS_IMAGE_CAPTURE", "Y").putString("INPUT_FILE_NAME_FOR_IMAGE", "none.webp").putString("BHN_PHOTO_ORIGIN", "HELPCHAT").commit();
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        camera.findViewById(R.id.take_photo).performClick();
        idle();
        assertEquals("No camera on this device", ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
        assertNull(backend.file("storage.example/chat/none.webp"));
    }

    @Test
    public void photoFromAnExamAnswerIsSentWithTheAnswer() throws Exception {
        prefs.edit().putString("BHN_SCHOOL", "BHN").putString("BHN_CLASSROOM", "5A").putString("BHN_SUBJECT", "MATHS")
                .putString("BHN_EXAM_ID", "E1").putString("BHN_QUESTIONID", "1").commit();
        ActivityController<WhatsappMainActivity> home = Robolectric.buildActivity(WhatsappMainActivity.class).setup();
        WhatsappMainActivity activity = home.get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.fExamStudentViewAnswerList);
        idle();
        fExamStudentViewChatViewFormAnswer exam = (fExamStudentViewChatViewFormAnswer) ChatTest.current(activity);
        exam.formView.iconAttachButton.performClick();
        assertEquals("EXAM", prefs.getString("BHN_PHOTO_ORIGIN", ""));
        String name = prefs.getString("INPUT_FILE_NAME_FOR_IMAGE", "");
        takePhoto(shadowOf(activity).getNextStartedActivity());

        assertArrayEquals(JPEG, backend.file("storage.example/exam/" + name));
        assertEquals(name, prefs.getString("BHN_EXAM_IMAGECAPTURE_KEY", ""));
        home.pause().resume(); // back on the exam screen
        await("the picture answer", () -> backend.last("bhnue") != null);
        assertEquals("https://storage.example/exam/" + name, backend.last("bhnue").getString("f"));
        assertEquals("PICTURE", backend.last("bhnue").getString("g"));
        assertEquals("F", prefs.getString("BHN_EXAM_IMAGECAPTURE_RESULT", ""));
        await("the reply, which leaves the exam screen", () -> ChatTest.current(activity) != exam);
        // with the server out of reach the picture answer's failure is shown
        System.setProperty("nfa.backend", "http://127.0.0.1:9"); // a closed loopback port
        prefs.edit().putString("BHN_EXAM_IMAGECAPTURE_RESULT", "S").commit();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.fExamStudentViewAnswerList);
        await("the failure", () -> ShadowToast.getLatestToast() != null && activity.getString(R.string.check_internet_786)
                .equals(((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString()));
    }

    @Test
    public void afterBackingOutOfAPhotoVideoTitleStartsALessonThatAsksForAPageNumberWithTheKeypad() throws Exception {
        prefs.edit().putString("IS_IMAGE_CAPTURE", "Y").putString("BHN_PHOTO_ORIGIN", "HELPCHAT").commit();
        ActivityController<MainActivity> photo = openCamera(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Camera device = photo.get().cameraController.camera;
        assertTrue(shadowOf(device).isPreviewing());
        photo.get().onBackPressed();
        photo.pause().stop().destroy();
        assertFalse(shadowOf(device).isPreviewing());
        assertEquals("N", prefs.getString("IS_IMAGE_CAPTURE", ""));

        VideoTitle title = Robolectric.buildActivity(VideoTitle.class).setup().get();
        ((EditText) title.findViewById(R.id.input_heading)).setText("Surah Al-Fatiha");
        ((EditText) title.findViewById(R.id.input_subheading)).setText("Verses 1-7");
        title.findViewById(R.id.btn_teach).performClick();
        assertEquals("Surah Al-Fatiha", prefs.getString("BHN_HEADING", ""));
        assertEquals("Verses 1-7", prefs.getString("BHN_SUBHEADING", ""));

        MainActivity camera = Robolectric.buildActivity(MainActivity.class, shadowOf(title).getNextStartedActivity()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView display = dialog.findViewById(R.id.page_number_display);
        for (int id : new int[]{R.id.digit_1, R.id.digit_2, R.id.digit_back, R.id.digit_5}) dialog.findViewById(id).performClick();
        assertEquals("15", display.getText().toString());
        dialog.findViewById(R.id.page_number_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("15", prefs.getString("BHN_VIDEO_TAKEN_PAGENUMBER", ""));
        assertEquals("1", prefs.getString("BHN_VIDEO_TAKEN_CHAPTER", ""));
        assertEquals("Chapter 1  Page 15", ((TextView) camera.findViewById(R.id.page_info)).getText().toString());
    }

    @Test
    public void anEmptyPageNumberIsRefused() {
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.digit_back).performClick();
        dialog.findViewById(R.id.page_number_ok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Enter the values", ShadowToast.getTextOfLatestToast());
        assertEquals("", camera.pageNumber);
    }

    @Test
    public void aRemoteThatConnectsIsListedOnceItsServicesAreFound() {
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String action : new String[]{"ACTION_GATT_CONNECTED", "ACTION_GATT_SERVICES_DISCOVERED"}) {
            camera.sendBroadcast(new Intent("net.sourceforge.e20.Remotecontrol." + action).setPackage(camera.getPackageName()));
        }
        idle();
        assertTrue(((app.remote.RemoteConnection) camera.remoteReceiver.target).servicesDiscovered);
    }

    @Test
    public void settingsAreSavedToAFileAndRestoredFromIt() throws Exception {
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        camera.applicationInterface.settings.edit().putString("preference_textstamp", "Lesson one").putBoolean("preference_gps_direction", true).commit();
        camera.findViewById(R.id.settings).performClick();
        idle();
        CameraSettingsFragment settings = (CameraSettingsFragment) camera.getFragmentManager().findFragmentByTag("PREFERENCE_FRAGMENT");
        click(settings, "preference_save_settings");
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(save).getView()).setText("mine");
        save.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        File backup = new File(new File(camera.getExternalFilesDir(null), "backups"), "mine.xml");
        assertTrue(backup.exists());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.saved_settings), ShadowToast.getTextOfLatestToast());

        camera.applicationInterface.settings.edit().putString("preference_textstamp", "changed").putBoolean("preference_gps_direction", false).commit();
        click(settings, "preference_restore_settings");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        BackupDirectoryChooser chooser = (BackupDirectoryChooser) settings.getFragmentManager().findFragmentByTag("FOLDER_FRAGMENT");
        assertNotNull(chooser);
        chooser.onEntryClicked(chooser.entries.get(0));
        idle();
        assertEquals("Lesson one", camera.applicationInterface.settings.getString("preference_textstamp", ""));
        assertTrue(camera.applicationInterface.settings.getBoolean("preference_gps_direction", false));
    }

    @Test
    public void lessonMenuRefreshesTheSessionCookieAndOpensTheLessonScreens() throws Exception {
        in.soltetor.nfa.s3transferutility.MainActivityS3 menu = Robolectric.buildActivity(in.soltetor.nfa.s3transferutility.MainActivityS3.class).setup().get();
        menu.progressBar.setVisibility(android.view.View.VISIBLE);
        menu.findViewById(R.id.btn_user_request).performClick();
        await("the cookie", () -> !prefs.getString("COOKIE_VALUE", "").isEmpty());
        assertEquals("cookie-" + backend.last("bhnsutmob").getString("a"), prefs.getString("COOKIE_VALUE", ""));
        assertEquals(android.view.View.GONE, menu.progressBar.getVisibility());
        assertEquals("7001", backend.last("bhnsutmob").getString("b"));
        menu.findViewById(R.id.btn_new_lesson).performClick();
        assertEquals(VideoTitle.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btn_uploads).performClick();
        assertEquals(in.soltetor.nfa.s3transferutility.UploadActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    static void click(CameraSettingsFragment settings, String key) {
        Preference preference = settings.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void aSettingsFileWithAnotherRootIsNotRestored() throws Exception {
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        camera.applicationInterface.settings.edit().putString("preference_textstamp", "kept").commit();
        File bad = new File(camera.getExternalFilesDir(null), "bad.xml");
        java.nio.file.Files.write(bad.toPath(), "<other><string key=\"preference_textstamp\" value=\"lost\"/></other>".getBytes());
        camera.callbackHandler.restoreSettings(android.net.Uri.fromFile(bad));
        assertEquals("kept", camera.applicationInterface.settings.getString("preference_textstamp", ""));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.restore_settings_failed), ShadowToast.getTextOfLatestToast());
    }
}
