/*
 * Ties a camera preview, a sensor-fed orientation model and a Bluetooth remote to one shutter that
 * saves, uploads and returns a photo. The small nested holders (preview state, settings and
 * storage, overlay, toasts, camera) work through the activity's fields rather than owning the
 * screen's state. onResume opens the camera and registers the sensors and the remote receiver, and
 * onPause releases all of them. Each resource therefore lives only while the screen is in front. A
 * photo goes from performPrimaryAction through takePicture's callback to onPictureTaken, then for
 * a capture request to returnPhoto. Its completed upload writes the exam result prefs or posts a
 * chat message, and then finishes the screen.
 */
package in.soltetor.nfa;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.azan.util.AzanUtils;
import app.callbacks.CallbackHandler;
import app.listeners.MultiReceiver;
import app.remote.RemoteConnection;
import app.ui.ControlsPanel;
import dialogs.InfoDialogHelper;
import history.FolderHistory;
import ui.settings.CompassCalibrator;
import ui.settings.DialogClickHandler;
import ui.settings.DigitPadClickListener;
import ui.settings.PageNumberConfirmListener;
import ui.settings.CameraSettingsFragment;
import ui.settings.SensorForwarder;
import ui.settings.SettingsHolder;
import ui.settings.StorageUtils;

/**
 * The camera screen. Started by the help chat and the exam answer screen for one photo (prefs
 * IS_IMAGE_CAPTURE=Y, INPUT_FILE_NAME_FOR_IMAGE, BHN_PHOTO_ORIGIN HELPCHAT or EXAM), and by
 * VideoTitle for a lesson, which first asks for the chapter and page number. The photo is written
 * to the OnlineAzan folder, uploaded to the storage bucket, and handed back: a PICTURE message in
 * the help chat, or BHN_EXAM_IMAGECAPTURE_RESULT=S with its URL and key for the exam screen.
 */
public class MainActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /** Orientation and state of the camera preview, fed by the sensors (SensorForwarder). */
    public static class Preview {
        /**
         * capturing is set by the shutter and cleared when the picture arrives; while it is true,
         * further shutter presses are ignored. The has* flags record which sensor readings have
         * arrived so far.
         */
        public boolean hasMagneticField, hasGravity, hasPitchAngle, hasLevelAngle, capturing;
        /**
         * Each array holds one x, y, z reading; they are final, so they are filled in place and
         * never replaced.
         */
        public final float[] magneticField = new float[3], gravity = new float[3];
        /**
         * getOrientation writes azimuth, pitch and roll into this array, in radians.
         */
        public final float[] orientation = new float[3];
        public double pitchAngle, levelAngle;

        public boolean isBusy() { return capturing; }

        public boolean isCapturing() { return capturing; }

        public void recalculateOrientation() {
            // Needs both a gravity and a magnetic reading; until both flags are set, orientation
            // keeps its previous values.
            if (!hasGravity || !hasMagneticField) return;
            float[] rotationMatrix = new float[9];
            // getRotationMatrix returns false when the readings cannot form a matrix, for instance
            // in free fall, and orientation is then left unchanged.
            if (SensorManager.getRotationMatrix(rotationMatrix, null, gravity, magneticField)) SensorManager.getOrientation(rotationMatrix, orientation);
        }

        public void onAnglesUpdated() {
        }
    }

    /** The settings and storage the screens share. */
    public static class ApplicationInterface {
        public final SharedPreferences settings;
        public final StorageUtils storageUtils;

        ApplicationInterface(MainActivity activity) {
            // The default preference store, the same one as the activity's prefs field, so a key
            // written through either is seen by both.
            settings = PreferenceManager.getDefaultSharedPreferences(activity);
            storageUtils = new StorageUtils(activity);
        }
    }

    /** The overlay: info dialogs, the text stamp, hidden controls. */
    public static class MainUI {
        public final MainActivity activity;
        public boolean controlsHidden;

        MainUI(MainActivity activity) { this.activity = activity; }

        /** An information dialog that is shown until its "don't show again" is pressed (pref key). */
        public AlertDialog showInfoDialog(int titleId, int infoId, String key) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(titleId);
            // An infoId of 0 means no message line, only the title.
            if (infoId != 0) builder.setMessage(infoId);
            builder.setPositiveButton(android.R.string.ok, null);
            // The negative button gets kind 4 and the pref key; the OK button only closes the
            // dialog, and this method shows the dialog every time it is called.
            builder.setNegativeButton("Don't show again", new DialogClickHandler(new InfoDialogHelper(activity), 4, key));
            AlertDialog dialog = builder.create();
            dialog.show();
            return dialog;
        }

        public void updateTextStamp() {
            // textStamp must be looked up first; onCreate calls this only after findViewById has
            // set it.
            activity.textStamp.setText(activity.applicationInterface.settings.getString("preference_textstamp", ""));
        }
    }

    /** Toasts over the preview, and the chapter/page settings once confirmed. */
    public static class Messenger {
        final MainActivity activity;

        Messenger(MainActivity activity) { this.activity = activity; }

        /**
         * The anchor is accepted, but the toast appears at the default position, not next to the
         * view.
         */
        public void showRes(View anchor, int resId) { show(anchor, activity.getString(resId), false); }

        public void show(View anchor, String message, boolean longShow) {
            Toast.makeText(activity, message, longShow ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }

        /** Shows the chosen chapter and page over the preview; restart reopens the camera. */
        public void applyPageSettings(boolean refresh, boolean restart) {
            // Two spaces separate the parts: chapter "3" and page "12" give "Chapter 3  Page 12".
            activity.pageInfo.setText("Chapter " + activity.chapter + "  Page " + activity.pageNumber);
            // Closing must come first, because openCamera does nothing while a camera is still
            // held.
            if (restart) {
                activity.closeCamera();
                activity.openCamera();
            }
            if (refresh) activity.refreshView();
        }
    }

    /** The opened platform camera. */
    public static class CameraController {
        public Camera camera;

        public String getFocusMode() {
            // The platform's value gets a focus_mode_ prefix, so "auto" becomes "focus_mode_auto";
            // with no open camera the result is null.
            return camera == null ? null : "focus_mode_" + camera.getParameters().getFocusMode();
        }
    }

    public final Preview preview = new Preview();
    /**
     * Built in onCreate rather than at field initialization, because reading the preferences needs
     * the activity's context, which is attached only by then.
     */
    public ApplicationInterface applicationInterface;
    public final MainUI mainUI = new MainUI(this);
    public final Messenger messenger = new Messenger(this);
    public final CameraController cameraController = new CameraController();
    public CallbackHandler callbackHandler;
    public ControlsPanel controlsPanel;
    public SettingsHolder settingsHolder;
    public CompassCalibrator compassCalibrator;
    public FolderHistory saveFolders;
    public View messageAnchor;
    public TextView textStamp, pageInfo;
    /**
     * ghostImagePending is cleared only by a successful ghost-image pick (request 43).
     */
    public boolean infoDialogsBlocked, ghostImagePending, firstRunDone, videoMode;
    public double depthScale = 1.0;
    /**
     * Never below 0; see changeFocusDistance.
     */
    public int focusDistance;
    /**
     * Both start empty and are set by the page number dialog once its values are confirmed.
     */
    public String pageNumber = "", chapter = "";
    public SharedPreferences prefs;
    public MultiReceiver remoteReceiver;
    public SensorForwarder accelerometerListener;
    public SurfaceHolder previewSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // prefs and applicationInterface.settings come from the same default store.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        applicationInterface = new ApplicationInterface(this);
        callbackHandler = new CallbackHandler(0, this);
        controlsPanel = new ControlsPanel(this);
        settingsHolder = new SettingsHolder();
        compassCalibrator = new CompassCalibrator(this);
        // Past save folders load from the save_location_history key, one per line.
        saveFolders = new FolderHistory(applicationInterface.settings, "save_location_history");
        textStamp = findViewById(R.id.text_stamp);
        pageInfo = findViewById(R.id.page_info);
        messageAnchor = findViewById(R.id.take_photo);
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
        // Only the key's presence is checked, not its value.
        firstRunDone = applicationInterface.settings.contains("done_first_time");
        // false marks a press of the on-screen button rather than of the remote.
        findViewById(R.id.take_photo).setOnClickListener(v -> performPrimaryAction(false));
        findViewById(R.id.switch_video).setOnClickListener(this::clickedSwitchVideo);
        findViewById(R.id.settings).setOnClickListener(v -> openSettings());
        ((SeekBar) findViewById(R.id.zoom_seekbar)).setOnSeekBarChangeListener(controlsPanel);
        mainUI.updateTextStamp();
        // A lesson (not a single photo) starts by asking for the chapter and page number.
        if (!isImageCapture()) showPageNumberDialog(false, false);
    }

    /**
     * Anything but "Y", including a missing key, means a lesson rather than a single-photo
     * request.
     */
    public boolean isImageCapture() { return prefs.getString("IS_IMAGE_CAPTURE", "N").equals("Y"); }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera may open before the surface exists; startPreview then waits until
        // surfaceCreated supplies it.
        openCamera();
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometerListener = new SensorForwarder(1, this);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // On a device without an accelerometer nothing is registered, and tilt values simply never
        // update; onPause unregisters either way.
        if (accelerometer != null) sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        // The magnetometer may be null on devices that lack one; updateSensorListening is left to
        // decide whether to listen.
        compassCalibrator.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        compassCalibrator.updateSensorListening(sensorManager);
        // The Bluetooth remote's broadcasts (MultiReceiver's default kind).
        remoteReceiver = new MultiReceiver(-1, new RemoteConnection(this));
        IntentFilter filter = new IntentFilter();
        // Each short name gets the package prefix, so SENSOR becomes
        // net.sourceforge.e20.Remotecontrol.SENSOR.
        for (String a : new String[]{"ACTION_GATT_CONNECTED", "ACTION_GATT_DISCONNECTED", "ACTION_GATT_SERVICES_DISCOVERED", "SENSOR", "COMMAND"})
            filter.addAction("net.sourceforge.e20.Remotecontrol." + a);
        // Not exported, so broadcasts from other apps do not reach the receiver.
        ContextCompat.registerReceiver(this, remoteReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // A new forwarder and receiver are made at every resume, so the old ones must be released
        // here to keep the registrations from piling up.
        sensorManager.unregisterListener(accelerometerListener);
        sensorManager.unregisterListener(compassCalibrator.listener);
        compassCalibrator.listening = false;
        unregisterReceiver(remoteReceiver);
        // Releasing the camera on pause lets other apps use it while this screen is hidden;
        // onResume opens it again.
        closeCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The capture request ends with the camera screen, photo or not.
        if (isFinishing()) prefs.edit().putString("IS_IMAGE_CAPTURE", "N").apply();
    }

    public void openCamera() {
        // Camera 0 is opened only when none is held, so repeat calls reuse the open one; a device
        // with no camera leaves camera null.
        if (cameraController.camera == null && Camera.getNumberOfCameras() > 0) {
            cameraController.camera = Camera.open(0);
            startPreview();
        }
    }

    /** Runs the camera's preview on the screen's surface once both are there; takePicture needs it. */
    public void startPreview() {
        // The camera and the surface arrive in either order, and whichever comes second starts the
        // preview.
        if (cameraController.camera == null || previewSurface == null) return;
        try {
            cameraController.camera.setPreviewDisplay(previewSurface);
            cameraController.camera.startPreview();
        } catch (IOException e) {
            messenger.show(messageAnchor, "Could not start the preview: " + e, false);
        }
    }

    public void closeCamera() {
        if (cameraController.camera != null) {
            // stopPreview comes before release, and camera is then set to null so that the next
            // openCamera opens a fresh one.
            cameraController.camera.stopPreview();
            cameraController.camera.release();
        }
        cameraController.camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so that a camera opened later can attach to this surface.
        previewSurface = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that startPreview never uses a destroyed surface; the camera itself is
        // stopped in onPause, not here.
        previewSurface = null;
    }

    /** The shutter: takes a photo (a lesson in video mode has no recorder here, only the photo). */
    public void performPrimaryAction(boolean fromRemote) {
        // A second press while a picture is still being taken is ignored.
        if (preview.capturing) return;
        openCamera();
        if (cameraController.camera == null) {
            messenger.show(messageAnchor, "No camera on this device", false);
            return;
        }
        // Set before takePicture, so a remote press arriving in the meantime is ignored. Only the
        // JPEG callback is passed; shutter and raw are null. The preview is restarted before the
        // data is handled.
        preview.capturing = true;
        // The camera stops its preview for the picture; it runs again for the next one.
        cameraController.camera.takePicture(null, null, (data, camera) -> {
            startPreview();
            onPictureTaken(data);
        });
    }

    /** Writes the camera's JPEG to OnlineAzan/<INPUT_FILE_NAME_FOR_IMAGE>; with no picture the user is told and nothing is handed back. */
    public void onPictureTaken(byte[] data) {
        // Cleared first, so even a failed save lets the next press through.
        preview.capturing = false;
        if (data == null || data.length == 0) {
            messenger.show(messageAnchor, "The camera gave no picture", false);
            return;
        }
        String name = prefs.getString("INPUT_FILE_NAME_FOR_IMAGE", "");
        // With no stored name, the file is named IMG_ followed by the current milliseconds and
        // .webp.
        if (name.isEmpty()) name = "IMG_" + System.currentTimeMillis() + ".webp";
        // File drops the leading slash of the child name, so the folder is OnlineAzan inside the
        // app's external files directory.
        File folder = new File(getExternalFilesDir(null), "/OnlineAzan");
        applicationInterface.storageUtils.createFolder(folder);
        File file = new File(folder, name);
        // try-with-resources closes the stream even when the write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            messenger.show(messageAnchor, "Could not save the photo: " + e, false);
            return;
        }
        applicationInterface.storageUtils.notifyFileSaved(file, false, false, false);
        // A lesson photo stops here; only a single-photo request goes on to upload and return.
        if (isImageCapture()) returnPhoto(file);
    }

    /** Uploads the photo, then hands it to the screen that asked for it and closes the camera. */
    public void returnPhoto(File file) {
        final String origin = prefs.getString("BHN_PHOTO_ORIGIN", "");
        // Any origin but EXAM, including an empty one, is treated as a chat photo.
        final String folder = origin.equals("EXAM") ? "exam" : "chat";
        // For example, origin EXAM and file a.webp give key exam/a.webp, which is appended to the
        // storage host to form the URL.
        final String key = folder + "/" + file.getName();
        final String url = "https://storage.example/" + key;
        // The request is marked done before the upload starts, so another shutter press saves a
        // photo but does not upload it again.
        prefs.edit().putString("IS_IMAGE_CAPTURE", "N").apply();
        AzanUtils.initTransferUtility(this).upload(key, file).setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED acts; every other state is ignored, and an upload that never
                // completes leaves the screen open.
                if (state != TransferState.COMPLETED) return;
                if (origin.equals("EXAM")) {
                    // The exam screen reads these three keys, and RESULT=S is written together
                    // with the URL and key in one apply.
                    prefs.edit().putString("BHN_EXAM_IMAGECAPTURE_URL", url).putString("BHN_EXAM_IMAGECAPTURE_KEY", file.getName())
                            .putString("BHN_EXAM_IMAGECAPTURE_RESULT", "S").apply();
                } else {
                    postChatPicture(url);
                }
                // finish runs only after a completed upload; onDestroy then writes
                // IS_IMAGE_CAPTURE=N once more.
                finish();
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                // The screen stays open after a failure, but the capture flag is already N, so a
                // new photo is not uploaded.
                messenger.show(messageAnchor, "Upload failed: " + ex, false);
            }
        });
    }

    /** A PICTURE message in the help chat the photo was taken for (BHN_SCHOOL/CLASSROOM/SUBJECT). */
    public void postChatPicture(String url) {
        // One millisecond value serves as both the chatkey field and the document id.
        String chatKey = Long.toString(System.currentTimeMillis());
        Map<String, Object> message = new HashMap<>();
        message.put("chatmessage", url);
        message.put("chatname", prefs.getString("BHN_USER_NAME", ""));
        message.put("chatsubject", "");
        message.put("chattime", DateFormat.getDateTimeInstance().format(new Date()));
        message.put("chatkey", chatKey);
        message.put("chatvisible", "Y");
        message.put("chattype", "PICTURE");
        // The message is stored at school collection, classroom document, subject collection, then
        // the chatKey document.
        FirebaseFirestore.getInstance().collection(prefs.getString("BHN_SCHOOL", "")).document(prefs.getString("BHN_CLASSROOM", ""))
                .collection(prefs.getString("BHN_SUBJECT", "")).document(chatKey).set(message);
    }

    public void clickedSwitchVideo(View view) {
        // Flips between photo and video and shows the new mode; performPrimaryAction still takes a
        // photo in either mode.
        videoMode = !videoMode;
        messenger.show(view, videoMode ? "Video" : "Photo", false);
    }

    public void changeFocusDistance(int change) {
        // Clamped at 0 with no upper bound: 2 with change -5 gives 0, and 2 with change 3 gives 5.
        focusDistance = Math.max(0, focusDistance + change);
    }

    /** The chapter and page number dialog: a keypad (DigitPadClickListener) and a confirm button that refuses empty values. */
    public Dialog showPageNumberDialog(boolean refresh, boolean restart) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_page_number);
        AppCompatSpinner chapters = dialog.findViewById(R.id.chapter_spinner);
        // Chapters 1 to 30 as strings, entry i showing i + 1.
        String[] items = new String[30];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(i + 1);
        chapters.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        TextView display = dialog.findViewById(R.id.page_number_display);
        // Starts from the previous page number, so reopening the dialog edits it rather than
        // retyping it.
        display.setText(pageNumber);
        // The order matters: each key's index is passed to DigitPadClickListener, so digit_0 to
        // digit_9 get 0 to 9 and digit_back gets 10.
        int[] keys = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4, R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9, R.id.digit_back};
        for (int i = 0; i < keys.length; i++) dialog.findViewById(keys[i]).setOnClickListener(new DigitPadClickListener(this, display, i));
        // refresh and restart pass through from the caller, together with the dialog the listener
        // closes.
        dialog.findViewById(R.id.page_number_ok).setOnClickListener(new PageNumberConfirmListener(this, chapters, display, refresh, restart, dialog));
        dialog.show();
        return dialog;
    }

    public void openSettings() {
        // Replaces the content of camera_root and adds the change to the back stack, so Back
        // returns to the camera.
        getFragmentManager().beginTransaction().replace(R.id.camera_root, new CameraSettingsFragment(), "PREFERENCE_FRAGMENT").addToBackStack(null).commit();
    }

    public void showFirstRun() {
        firstRunDone = true;
        // Writes done_first_time, the key onCreate checks, so later launches start with
        // firstRunDone true.
        applicationInterface.settings.edit().putBoolean("done_first_time", true).apply();
    }

    /** Save location on a storage access framework folder (true) or a plain folder (false). */
    public void setSaveLocationSAF(boolean useSaf) {
        applicationInterface.settings.edit().putBoolean("preference_using_saf", useSaf).apply();
    }

    public void requestSAF() {
        // Request code 42 is the one onActivityResult matches for the save folder.
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 42);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 42 && resultCode == RESULT_OK && data != null) {
            // The picked tree URI is stored as text first, and only then is the SAF flag turned
            // on.
            applicationInterface.settings.edit().putString("preference_save_location_saf", data.getData().toString()).apply();
            setSaveLocationSAF(true);
        } else if (requestCode == 43 && resultCode == RESULT_OK && data != null) {
            // Request 43 is the ghost image pick; only a success clears ghostImagePending, so a
            // cancelled pick leaves it pending.
            ghostImagePending = false;
            applicationInterface.settings.edit().putString("preference_ghost_selected_image_saf", data.getData().toString()).apply();
        }
    }

    public void refreshView() {
        mainUI.updateTextStamp();
    }

    public void updateFolderList(boolean refresh) {
        // Reads the SAF URI when SAF is in use, else the plain folder, which defaults to
        // OnlineAzan.
        String location = applicationInterface.storageUtils.isUsingSAF()
                ? applicationInterface.settings.getString("preference_save_location_saf", "")
                : applicationInterface.settings.getString("preference_save_location", "OnlineAzan");
        // refresh becomes addToHistory's save flag, so with false the folder is recorded only in
        // memory.
        saveFolders.addToHistory(location, refresh);
    }
}
