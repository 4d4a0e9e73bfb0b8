/*
 * Runs an azan lesson screen. On creation it looks for a running service whose class name is
 * in.soltetor.nfa.onlineAzanService and starts it if none is found, in the foreground with a
 * notification on Android O and later. onCreateView records TEACH as the current tab, assigns
 * globalPrefs and asks for microphone permission, and onViewCreated then binds the views and
 * attaches listener objects that each receive this fragment and an integer code. The lifecycle
 * must run in that order, because onViewCreated reads globalPrefs and onResume reads views set in
 * onViewCreated. startRecording and stopRecording share mediaRecorder and isRecording to record
 * microphone audio into a .3gp file under the app's files directory.
 */
package in.soltetor.nfa.fragments;

import android.Manifest;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.azan.ui.LessonAzanToggleListener;
import app.azan.ui.LessonClickListener;
import app.azan.ui.LoadState;
import app.azan.ui.NotificationHelper;
import app.azan.ui.ToggleHiddenNumbersListener;

import app.azan.util.AzanUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import androidx.preference.PreferenceManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import in.soltetor.nfa.R;
import in.soltetor.nfa.onlineAzanService;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import in.soltetor.nfa.utils.Circle;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;


import util.AppUtils;

import callbacks.AzanSwitchListener;

public class fTakeLessonListOfflineIA extends Fragment {

    public static final int DEFAULT_ZERO = 0;
    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that
     * constructs the fragment, and construction throws if that thread has none.
     */
    public final Handler handler = new Handler();
    /**
     * Set to true at the start of startRecording, before the recorder is prepared. It goes back to
     * false on each caught failure there and when stopRecording releases the recorder, and
     * stopRecording does nothing while it is false.
     */
    public boolean isRecording = false;
    /**
     * Set in onPause; onResume does not clear it.
     */
    public boolean paused = false;
    public boolean enabled = false;
    public boolean released = false;
    /**
     * Suffix of the recording file name. onResume resets it to 0, so with recordingPrefix "take"
     * the next file after a resume is take_0.3gp.
     */
    public int recordingIndex = 0;
    public int retryCount = 0;
    public int currentStep = 1;
    public int selectedMode = 1;
    public int selectedTab = 1;
    public int statusCode = 0;
    public int azanType = 0;
    public boolean pendingFlag = false;
    public MaterialButtonToggleGroup mainToggleGroup = null;
    public MaterialButtonToggleGroup playToggleGroup = null;
    public int pendingCount = 0;
    /**
     * Reset to 1 in onResume and written to the log by prepareBismillahFile.
     */
    public int bismillahStep = 1;

    public Switch offlineAzanSwitch;
    public SharedPreferences globalPrefs;
    public SharedPreferences prefs;
    /**
     * First part of the recording file name built in startRecording; StringBuilder appends a null
     * value as the text null.
     */
    public String recordingPrefix;
    public Thread recordingThread;
    public Button learnHowToGiveAzanButton;
    public TextView counterText;
    public Circle amplitudeCircle;
    public TextView amplitudeValueText;
    public TextView minAmplitudeText;
    public TextView maxAmplitudeText;
    public LinearLayout learnHowToGiveAzanLayout;
    public ImageView recordAnimationImage;
    /**
     * Holds the recorder from startRecording until stopRecording releases it and sets it back to
     * null.
     */
    public MediaRecorder mediaRecorder;
    public ImageView bismillahCircle;
    public ProgressBar bismillahProgress;
    public RadioGroup basicAzanGroup;
    /**
     * Bound to the activity's main Looper in onCreate, so anything posted to it runs on the UI
     * thread.
     */
    public Handler mainHandler;

    /**
     * The 62 characters a to z, A to Z and 0 to 9, in that order.
     */
    public final char[] alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

    public fTakeLessonListOfflineIA() {
        LoadState loadState = LoadState.NORMAL;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

        mainHandler = new Handler(getActivity().getMainLooper());
        // The substring drops the last two characters of BHN_USER_ID, so "user42" becomes "user".
        // An empty or one-character id gives "".
        String teacherId = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_USER_ID","");
        String teacherIdPrefix = teacherId.substring(0,Math.max(0, teacherId.length() - 2));
        boolean isMyServiceRunning = false;
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Checks at most 50 running services and sets the flag when any of them has this class
        // name. Since Android O this call returns only the caller's own services, which covers
        // this service because it belongs to this app's package.
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(50)) {
            if("in.soltetor.nfa.onlineAzanService".equals(service.service.getClassName())) {
                isMyServiceRunning = true;
            }
        }
        if (!isMyServiceRunning) {
            Intent serviceIntent = new Intent(getActivity(), onlineAzanService.class);
            // From Android O on, a service started this way must go to the foreground with a
            // notification, and that notification needs an existing channel, so the channel is
            // registered before the notification is built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = getActivity().getString(R.string.channel_name);
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        getActivity(), 0, serviceIntent, PendingIntent.FLAG_IMMUTABLE);
                NotificationChannel serviceChannel = NotificationHelper.createBhnChannel(channelName);

                NotificationManager notificationManager = getActivity().getSystemService(NotificationManager.class);
                // Registering a channel whose id already exists does not create a second one, so
                // this can run on every onCreate.
                notificationManager.createNotificationChannel(serviceChannel);
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Bitmap largeIcon = BitmapFactory.decodeResource(getActivity().getApplicationContext().getResources(), R.drawable.logo);

                // The channel id given here must match a channel registered on the device, or
                // Android O and later do not show the notification.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getActivity(), "bhn");
                notificationBuilder.setSmallIcon(R.drawable.ic_baseline_reply_24);
                notificationBuilder.setLargeIcon(largeIcon);
                notificationBuilder.setContentTitle("Welcome to online azan!");
                notificationBuilder.setContentText("Have a wonderfule spiritual experience");
                notificationBuilder.setContentIntent(pendingIntent);

                // The service gets the built Notification, the id 15 and the remove-notification
                // flag as extras before NotificationHelper starts it.
                serviceIntent.putExtra("notification", notificationBuilder.build());
                serviceIntent.putExtra("ongoing-notification-id", 15);
                serviceIntent.putExtra("remove-notification", true);
                NotificationHelper.startForegroundService(getActivity(), serviceIntent);

            } else {
                // Before Android O a plain start is allowed, so no channel or notification is
                // prepared.
                getActivity().startService(serviceIntent);
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        SharedPreferences currentTabPrefs = ((WhatsappMainActivity)getActivity()).userPrefs;
        SharedPreferences.Editor editor = currentTabPrefs.edit();
        editor.putString("CURRENT_TAB", "TEACH");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers in this process see TEACH immediately.
        editor.apply();
        if (((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_USER_ID","") != "") {
            String userMode = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_W", "");
            if (userMode.equals("TEACHER")) {

            } else if (userMode.equals("SCHOOL")){

            }
        }

        // globalPrefs is read in onViewCreated for the offline switch and error logging, so it
        // must be assigned before onViewCreated runs.
        globalPrefs = getActivity().getSharedPreferences("global", Context.MODE_PRIVATE);

        // The request is asynchronous and uses request code 0. Its result goes to the activity,
        // and the layout is inflated without waiting for the user's answer.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_teach_offlineia, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public final void onResume() {
        Log.d("ftakelessons", "onResume: ONRESUME GETTING CALLED");
        // Each resume starts numbering again from recording 0 and bismillah step 1.
        recordingIndex = 0;
        bismillahStep = 1;

        // prepareBismillahFile dereferences bismillahProgress and bismillahCircle, which are only
        // assigned in onViewCreated, so onViewCreated must have run before this point.
        prepareBismillahFile();

        // recordAnimationImage is assigned in onViewCreated and may still be null here.
        if (recordAnimationImage != null) {
            // Puts back the plain white circle in place of any animation drawable left from a
            // recording.
            recordAnimationImage.setImageDrawable(
                    getActivity()
                            .getResources()
                            .getDrawable(R.drawable.circle_white));
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network. In that case, or when
        // the network is not connecting, an error toast is shown and logged, but the rest of the
        // setup still runs.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            AzanUtils.showErrorToast(getActivity(), getString(R.string.no_internet_connection_786));
            AppUtils.logError(getActivity(), getActivity().getString(R.string.no_internet_connection_786), globalPrefs.getString("BHN_USER_ID", ""));
        }

        this.amplitudeCircle = view.findViewById(R.id.circle);
        this.amplitudeValueText = view.findViewById(R.id.amplitudevalue);
        this.minAmplitudeText = view.findViewById(R.id.minamplitudevalue);
        this.maxAmplitudeText = view.findViewById(R.id.maxamplitudevalue);
        ProgressBar progressBar = view.findViewById(R.id.progress_indeterminate_circular);
        view.findViewById(R.id.button_action);

        TextView statusText = view.findViewById(R.id.tv_status);
        TextView downloadText = view.findViewById(R.id.tv_download);
        ImageView downloadIcon = view.findViewById(R.id.icon_download);
        CardView cardView = view.findViewById(R.id.card_view);
        this.counterText = view.findViewById(R.id.counterId);

        // SETTING ANIMATION
        recordAnimationImage = view.findViewById(R.id.recordanimationimageview);
        recordAnimationImage.setImageDrawable(
                getActivity()
                        .getResources()
                        .getDrawable(R.drawable.circle_white));

        learnHowToGiveAzanLayout = view.findViewById(R.id.learnhowtogiveazan_layout);
        learnHowToGiveAzanButton = view.findViewById(R.id.learnhowtogiveazan_button);

        bismillahCircle = view.findViewById(R.id.bismillahcircle);
        bismillahProgress = view.findViewById(R.id.bismillahcircle_progress);
        basicAzanGroup = view.findViewById(R.id.group_basic);
        offlineAzanSwitch = view.findViewById(R.id.defaultOfflineAzanSwitch);

        // Starts with the progress indicator shown and the bismillah circle hidden, the same state
        // that prepareBismillahFile sets.
        bismillahCircle.setVisibility(View.GONE);
        bismillahProgress.setVisibility(View.VISIBLE);

        // The stored value is applied before the listener is attached, so setting the initial
        // state does not trigger AzanSwitchListener.
        offlineAzanSwitch.setChecked(globalPrefs.getBoolean("BHN_STUDENT_OFFLINE_AZAN", false));
        offlineAzanSwitch.setOnCheckedChangeListener(new AzanSwitchListener(5, this));
        // The four click listeners share one class and are told apart by the codes 0 to 3.
        bismillahCircle.setOnClickListener(new LessonClickListener(this, 0));
        bismillahProgress.setOnClickListener(new LessonClickListener(this, 1));
        learnHowToGiveAzanLayout.setOnClickListener(new LessonClickListener(this, 2));
        learnHowToGiveAzanButton.setOnClickListener(new LessonClickListener(this, 3));

        // getCheckedRadioButtonId gives -1 when nothing is checked, and validateAzanTime treats -1
        // like any id other than rb_basic_1, so azanType becomes 2.
        int initialCheckedId = basicAzanGroup.getCheckedRadioButtonId();
        validateAzanTime(initialCheckedId);

        amplitudeCircle.setOnLongClickListener(new ToggleHiddenNumbersListener(1, this));
        this.mainToggleGroup = view.findViewById(R.id.toggleButton);
        // getCheckedButtonId gives View.NO_ID when no button is checked, and in that case
        // findViewById returns null.
        int initialCheckedButtonId = this.mainToggleGroup.getCheckedButtonId();
        MaterialButton initialCheckedButton = mainToggleGroup.findViewById(initialCheckedButtonId);
        // Both groups are cleared before their listeners are added, so the clearing does not reach
        // LessonAzanToggleListener.
        this.mainToggleGroup.clearChecked();
        this.playToggleGroup = view.findViewById(R.id.playbutton);
        this.playToggleGroup.clearChecked();
        this.playToggleGroup.addOnButtonCheckedListener(new LessonAzanToggleListener(this, 0));
        this.mainToggleGroup.addOnButtonCheckedListener(new LessonAzanToggleListener(this, 1));


    }

    /**
     * Prepares bismillah azan file.
     */
    public final void prepareBismillahFile() {
        Log.d("ftakelessons", "bismillahAzan: inside bismillah azan fn" + bismillahStep);
        String path = getActivity().getApplicationContext().getFilesDir().getPath();
        File markerFile = new File(path, "bismillah.txt");
        // Shows the progress indicator and hides the circle on every call, whether or not the
        // marker file already exists.
        bismillahProgress.setVisibility(View.VISIBLE);
        bismillahCircle.setVisibility(View.GONE);

        Log.d("ftakelessons", "bismillahAzan: BISMILLAHAZAN starting");
        // bismillah.txt is written only when it is absent, so after one successful write, later
        // calls only log that it exists.
        if (!markerFile.exists()) {
            Log.d("ftakelessons", "bismillahAzan: BISMILLAHAZAN file doesnt exists");
            // try-with-resources closes the writer even if append throws; closing it again after
            // the explicit close has no further effect.
            try (FileWriter writer= new FileWriter(markerFile)) {
                writer.append("bismillah");
                writer.flush();
                writer.close();
            } catch (IOException e) {
                // A write failure is only printed. The method goes on with the file still absent,
                // so the next call tries to write it again.
                e.printStackTrace();
            }
        } else {
            Log.d("ftakelessons", "bismillahAzan: BISMILLAHAZAN file exists");
        }
        // Same as in onCreate: an id shorter than two characters gives "".
        String teacherId = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_USER_ID","");
        String teacherIdPrefix = teacherId.substring(0,Math.max(0, teacherId.length() - 2));
        HashMap<String,String> values = new HashMap<>();
        values.put("CUSTOM", "BISMILLAH");
        values.put("RS", "BISMILLAH");
        values.put("UI", "BISMILLAH");
    }
    public final void startRecording() {
        // Set before prepare() so that the flag is already true once the recorder exists; each
        // catch below sets it back to false.
        isRecording = true;
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder. Setting the
        // encoder before the format throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setAudioChannels(1);
        String path = getActivity().getApplicationContext().getFilesDir().getPath();

        // The path is the files directory, a slash, recordingPrefix, an underscore, recordingIndex
        // and .3gp, so prefix take with index 2 ends in /take_2.3gp.
        mediaRecorder.setOutputFile(new StringBuilder(path).append("/").append(recordingPrefix).append("_").append(recordingIndex).append(".3gp").toString());

        // Only the three listed exception types are caught; any other RuntimeException from these
        // calls propagates to the caller.
        try {
            mediaRecorder.prepare();
            // The 100 ms pause between prepare() and start() blocks the calling thread.
            Thread.sleep(100);
            mediaRecorder.start();

        } catch (IOException e) {
            e.printStackTrace();
            isRecording = false;
        } catch (IllegalStateException illegalStateException) {
            isRecording = false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            isRecording = false;
        }
    }

    public final void resetRecordingAnimation() {

        // Returns without touching the image when getActivity() is null.
        if (getActivity() == null) return;
        recordAnimationImage.setImageDrawable(
                getActivity()
                        .getResources()
                        .getDrawable(R.drawable.ranim));

        // The cast needs R.drawable.ranim to be an animation list; any other drawable throws
        // ClassCastException here.
        AnimationDrawable anim = (AnimationDrawable) recordAnimationImage.getDrawable();
        anim.stop();

        // The white circle replaces the stopped animation as the final image.
        recordAnimationImage.setImageDrawable(
                getActivity()
                        .getResources()
                        .getDrawable(R.drawable.circle_white));

    }

    public final void stopRecording() {
        // Does nothing unless a recorder exists and isRecording is true. Both paths below end with
        // the recorder released and the field set to null.
        if (mediaRecorder != null) {
            if (isRecording) {
                try {
                    // stop() must come before reset() and release(). stop() throws a
                    // RuntimeException when no valid audio was captured, for example when stopping
                    // right after start. That exception is swallowed, and the recorder is still
                    // released.
                    mediaRecorder.stop();
                    // reset() returns the recorder to its idle state before release() frees it.
                    mediaRecorder.reset();
                    mediaRecorder.release();
                    this.mediaRecorder = null;
                    isRecording = false;
                } catch (RuntimeException e) {
                    mediaRecorder.release();
                    this.mediaRecorder = null;
                    isRecording = false;
                }
            }
        }
    }

    /**
     * Validates azan time.
     * @param checkedId current checked id
     */
    public final void validateAzanTime(int checkedId) {

        // azanType ends as 1 only when checkedId equals R.id.rb_basic_1. Any other id, including
        // -1 for no selection, gives 2.
        azanType = 0;
        if (checkedId == R.id.rb_basic_1) {
            // Fajar
            Log.d("ftakelessons", "validateAzanTime: FAJIR SELECTED ");
            azanType = 1;
        } else {
            // Other Regular Azan's
            Log.d("ftakelessons", "validateAzanTime: ZOHAR, AZAR, MAHRIB & ISHA SELECTED ");
            azanType = 2;
        }

    }
}
