/*
 * Runs a support chat for one school, class and subject: it lists messages from Firestore and
 * records short voice notes, which are uploaded to S3 and then posted as chat messages. The
 * navigation arguments choose the Firestore path
 * collection(school)/document(class)/collection(subject). loadMessages watches that path ordered
 * by chatkey, and uploadChatMessage writes to it. A ChatWidget attached to the activity's layout
 * supplies the input, attach and send buttons and reports recording through the record callbacks.
 * onRecordStart must run before onRecordComplete, because it sets the file name, path, recorder
 * and start time that completion relies on.
 */
package in.soltetor.nfa.fragments;

import com.google.firebase.firestore.ListenerRegistration;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatAdapter;
import app.azan.ui.ChatClickListener;
import app.azan.ui.HelpChatListener;
import app.azan.ui.HelpChatMessageListArgs;
import app.azan.util.AzanUtils;
import app.callbacks.CallbackHandler;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import in.soltetor.nfa.R;

import permissions.PermissionHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import chat.ChatActionListener;
import chat.ChatCallback;
import chat.ChatEvent;
import chat.ChatWidget;

import actions.ItemClickAction;

import androidx.preference.PreferenceManager;

public class fHelpChatMessageList extends Fragment implements ChatActionListener, View.OnClickListener, ChatCallback {

    /**
     * Name of the current recording. onRecordComplete uploads only when it contains ".3gp", so an
     * empty value skips the upload.
     */
    public String mFileName = "";
    public Boolean isRecording = false;
    /**
     * Owned here: it is released and set to null on record completion, on cancel, in onStop and in
     * onDestroyView.
     */
    public MediaRecorder mRecorder = null;
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public ChatWidget mChatWidget;
    /**
     * Handle of the live snapshot listener from loadMessages; it is removed in onPause and
     * onDestroyView.
     */
    public ListenerRegistration listenerRegistration;
    /**
     * Upper-cased, trimmed Firestore path segments taken from the navigation arguments; they stay
     * empty until onCreateView sets them.
     */
    public String schoolCode = "", classCode = "", subjectCode = "", sectionCode = "";
    public RecyclerView messageList;
    public ChatAdapter messageAdapter;
    public String mRecordingPath = "";
    public String audioDirectory = "                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";
    /**
     * Document id of the last message written by uploadChatMessage; the upload listener updates
     * this document right after that write.
     */
    public String chatKey;
    public SharedPreferences prefs;
    /**
     * Start of the current recording, in whole seconds since the epoch.
     */
    public long startTime;

    /**
     * Index 0 is checked in onRecordStart with request code 200, and index 1 in
     * checkStoragePermission with code 400.
     */
    public final String[] permissionStrings = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final ArrayList<app.adapter.ChatMessage> messages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The values are upper-cased and trimmed, so "abc " and "ABC" map to the same Firestore
        // path.
        schoolCode = HelpChatMessageListArgs.fromBundle(getArguments()).getSchool().toUpperCase().trim();
        classCode = HelpChatMessageListArgs.fromBundle(getArguments()).getClassname().toUpperCase().trim();
        subjectCode = HelpChatMessageListArgs.fromBundle(getArguments()).getSubject().toUpperCase().trim();
        sectionCode = HelpChatMessageListArgs.fromBundle(getArguments()).getSourcefile().toUpperCase().trim();

        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity().getApplicationContext());

        Log.d("OAuth2Client", "onCreateView: INPUT VALUES ARE " + schoolCode + " " + classCode + " " + subjectCode);
        // The codes are saved to the default preferences, the same object from which
        // uploadChatMessage and onRecordStart later read BHN_USER_NAME and BHN_USER_ID.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("BHN_SCHOOL", schoolCode);
        editor.apply();
        editor.putString("BHN_CLASSROOM", classCode);
        editor.apply();
        editor.putString("BHN_SUBJECT", subjectCode);
        editor.apply();

        // The returned utility is not used here; onRecordComplete calls this again and uploads
        // with the instance it returns.
        AzanUtils.initTransferUtility(requireActivity());
        return inflater.inflate(R.layout.fragment_f_help_chat_message_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the recorder frees the microphone if the view goes away mid-recording, and
        // removing the listener stops snapshots from arriving for a destroyed view.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (listenerRegistration != null)
            listenerRegistration.remove();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops listening while paused; onResume attaches a fresh listener through loadMessages.
        if (listenerRegistration != null)
            listenerRegistration.remove();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 200 is the audio request from onRecordStart and 400 is the storage request from
        // checkStoragePermission. On a grant the permission is checked again and the result is not
        // used, so no recording starts until the next record gesture.
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    boolean permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (permissionToRecord) PermissionHelper.checkSelfPermission(requireActivity(), permissions[0]);
                }
                break;
            case 400:
                if (grantResults.length > 0)
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        PermissionHelper.checkSelfPermission(requireActivity(), permissions[0]);
                    }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The widget is attached to R.id.helplayoutMain, which is looked up in the activity rather
        // than in this fragment's view, so that layout must be in the activity's hierarchy.
        mChatWidget = new ChatWidget();
        FrameLayout frameLayout = requireActivity().findViewById(R.id.helplayoutMain);
        requireActivity();
        mChatWidget.attach(frameLayout);
        View headerView = mChatWidget.inflateHeader(R.layout.help_chat_details);
        mChatWidget.listener = this;
        // ChatClickListener indexes: 0 for the image attach button, 1 for the icon attach button,
        // 2 for send.
        mChatWidget.imageAttachButton.setOnClickListener(new ChatClickListener(this, 0));
        mChatWidget.iconAttachButton.setOnClickListener(new ChatClickListener(this, 1));
        mChatWidget.messageInput.setHint("Chat with support agent");
        mChatWidget.sendButton.setOnClickListener(new ChatClickListener(this, 2));

        mChatWidget.messageInput.requestFocus();

        headerView.findViewById(R.id.imageViewTitleIcon).setOnClickListener(this);
        headerView.findViewById(R.id.imageViewMenu).setOnClickListener(this);

        // The widget is set up and then disabled. The header icons route to onClick in this class,
        // which does nothing.
        mChatWidget.setup(ChatEvent.create(), this);
        mChatWidget.enabled = false;

        // When the fragment first appears, this call and the one in onResume both run, and each
        // stores its registration in listenerRegistration.
        loadMessages();
        // Recording paths are built from audioDirectory, so it must be set here before any recording
        // starts. mkdirs creates the folder and any missing parents.
        audioDirectory = new File(requireContext().getExternalFilesDir(null), "/OnlineAzan").getAbsolutePath();
        File folder = new File(audioDirectory);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        mChatWidget.messageInput.setText("");
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onChatEvent(ChatEvent chatEvent) {
        // Event types 101 to 106 all show the same hint toast; every other type is ignored.
        switch (chatEvent.type) {
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
                showToast("Chat with Audio or Text");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecordLock() {
        showToast("locked");
    }

    @Override
    public void onRecordCancel() {
        showToast("canceled");
        // Cancel releases the recorder without calling stop(), then clears the reference.
        if (mRecorder != null) {
            mRecorder.release();
        }
        mRecorder = null;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Subscribes to the subject collection ordered by chatkey, and HelpChatListener receives each
     * snapshot with this fragment. The activity-scoped form of addSnapshotListener detaches the
     * listener when the activity stops. A RuntimeException, such as Firestore rejecting an empty
     * path segment, is swallowed and no listener is set.
     */
    public void loadMessages() {
        try {
            Log.d("OAuth2Client", "getData: S,C,S " + schoolCode + "," + classCode + "," + subjectCode + ",");
            listenerRegistration = firestore.collection(schoolCode).document(classCode).collection(subjectCode).orderBy("chatkey", Query.Direction.ASCENDING).addSnapshotListener(requireActivity(), new HelpChatListener(this));
        } catch (RuntimeException e) {
        }
    }

    /**
     * Method to upload chat messages to Firestore
     */
    public void uploadChatMessage(String fileKey, String duration) {
        // chatKey is both the document id and the sort field: the current milliseconds as a
        // string, such as a 13-digit count. String ordering matches time order as long as the keys
        // have the same number of digits.
        chatKey = Long.valueOf(System.currentTimeMillis()).toString();
        String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
        String durationText = AzanUtils.formatSecondsAsTime(duration);

        Map<String, Object> messageData = new HashMap<>();
        messageData.put("chatmessage", fileKey);
        messageData.put("chatname", prefs.getString("BHN_USER_NAME", ""));
        // chatsubject carries the formatted recording length, not a subject.
        messageData.put("chatsubject", durationText);
        messageData.put("chattime", currentDateTimeString);
        messageData.put("chatkey", chatKey);
        messageData.put("chatvisible", "Y");
        // The type is chosen by how the key ends. ".../x.3gp" gives AUDIO with chatvisible "N",
        // ".../x.m3u8" gives VIDEO, and anything else gives MESSAGE; only AUDIO is hidden when
        // written.
        String messageType = "MESSAGE";
        if (fileKey.endsWith("3gp")) {
            messageType = "AUDIO";
            messageData.put("chattype", messageType);
            messageData.put("chatvisible", "N");
        } else {
            if (fileKey.endsWith("m3u8")) {
                messageType = "VIDEO";
            }
            messageData.put("chattype", messageType);
        }
        // An empty key writes nothing, but chatKey has already been replaced by a new value.
        if (fileKey.isEmpty()) {
            return;
        }
        // set replaces the document whose id is chatKey. Success runs CallbackHandler 9 on the
        // main thread and failure runs ItemClickAction 5, each with this fragment.
        Task<Void> task = firestore.collection(schoolCode).document(classCode).collection(subjectCode).document(chatKey).set(messageData);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CallbackHandler(9, this));
        task.addOnFailureListener(new ItemClickAction(5, this));
    }


    /**
     * Method to generate a 50 character random string. Used to create unique files names
     */
    public String generateRandomString() {
        // Each character is 97 plus nextFloat() in [0, 1) times 26, truncated, so it falls between
        // 97 and 122, the ASCII range a to z. For example, 0.5 gives 97 + 13 = 110, which is 'n'.
        // The result is also printed to standard output.
        Random random = new Random();

        int leftLimit = 97;
        int rightLimit = 122;
        int targetStringLength = 50;

        StringBuilder buffer = new StringBuilder(targetStringLength);

        for (int i = 0; i < targetStringLength; i++) {
            int randomLimitedInt = leftLimit + (int) (random.nextFloat() * (rightLimit - leftLimit + 1));
            buffer.append((char) randomLimitedInt);
        }

        String generatedString = buffer.toString();
        System.out.println(generatedString);

        return generatedString;
    }

    @Override
    public void onRecordStart() {
        showToast("started");

        // isRecording becomes true only after a recorder has been created, so onRecordComplete
        // stops nothing when permission was missing.
        isRecording = false;
        // Without audio permission no recorder is made: the dialog's OK requests the permission
        // with code 200, and an error toast shows at once.
        if (PermissionHelper.checkSelfPermission(requireActivity(), permissionStrings[0]) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(requireActivity())
                    .setTitle("Please grant permissions")
                    .setMessage("The audio chat requires permission to record audio and to store the recorded audio in the mobile storage. So please grant permission.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionHelper.requestPermission(requireActivity(), permissionStrings[0], 200);
                        }
                    }).create().show();
            AzanUtils.showErrorToast(requireActivity(), requireActivity().getString(R.string.permission_for_audio));


        } else {

            if (checkStoragePermission()) {
                String randomString = generateRandomString();
                // The name joins the stored user id, a UUID and the 50-letter string, plus ".3gp".
                // onRecordComplete tests for that suffix, and uploadChatMessage turns it into an
                // AUDIO message.
                mFileName = prefs.getString("BHN_USER_ID", "") + UUID.randomUUID().toString() + randomString + ".3gp";
                mRecordingPath = audioDirectory + "/" + mFileName;
                mRecorder = new MediaRecorder();
                // MediaRecorder needs this order: the audio source before the output format, and
                // the output file and encoder after the format, all before prepare().
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mRecorder.setOutputFile(mRecordingPath);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

                try {
                    mRecorder.prepare();
                    mRecorder.start();
                } catch (IOException e) {
                    Log.e("LOG_TAG", "prepare() failed");
                    AzanUtils.showErrorToast(requireActivity(), getString(R.string.recorder_prepare_start_786) + e.toString());
                    // Clearing the name makes onRecordComplete skip the upload. isRecording is
                    // still set true below, so completion still tries to stop and release the
                    // recorder.
                    mFileName = "";
                }
                isRecording = true;

            } else {
                AzanUtils.showErrorToast(requireActivity(), requireActivity().getString(R.string.permission_for_audio));
            }
        }
        // startTime is set on every path, in whole seconds, and onRecordComplete measures the
        // duration against it.
        startTime = System.currentTimeMillis() / 1000L;
    }

    @Override
    public void onRecordComplete() {
        showToast("completed");
        if (isRecording) {
            try {
                // stop() throws RuntimeException when no valid audio was captured. That exception
                // is swallowed here, and the recorder is still released.
                mRecorder.stop();
                mRecorder.release();
            } catch (RuntimeException stopException) {
                if (mRecorder != null) mRecorder.release();
            }
            mRecorder = null;
            isRecording = false;
        }
        // Duration is whole seconds between truncated timestamps. For example, start 1000 and end
        // 1002 give 2, so the file is uploaded; 1 or less deletes the file instead.
        long endTime = System.currentTimeMillis() / 1000L;
        int duration = (int) (endTime - startTime);

        // Nothing is uploaded or deleted when no .3gp name was set, as after a prepare failure.
        if (!mFileName.contains(".3gp")) {
            return;
        }

        if (duration > 1) {
            String fileName = new File(mRecordingPath).getName();
            File myFile;
            try {
                myFile = new File(mRecordingPath);
            } catch (IllegalArgumentException e) {
                String chatFolderUrl = "https://storage.example/chat/";
                uploadChatMessage(chatFolderUrl + mFileName, String.valueOf(duration));
                return;
            }
            // The file goes to the chat folder of the storage bucket; once it is there the message
            // with its URL is written and its chatvisible set to "Y", so every member of the chat
            // sees it and readers never see a message whose file is missing.
            final String fileUrl = "https://storage.example/chat/" + fileName;
            final String seconds = String.valueOf(duration);
            // The object key is "chat/" plus the file name. The update must come after
            // uploadChatMessage, because that call assigns the chatKey the update targets.
            AzanUtils.initTransferUtility(requireActivity()).upload("chat/" + fileName, myFile).setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // onStateChanged fires for every state change; only COMPLETED writes the
                    // message, so a failed or cancelled upload posts nothing.
                    if (state != TransferState.COMPLETED) return;
                    uploadChatMessage(fileUrl, seconds);
                    firestore.collection(schoolCode).document(classCode).collection(subjectCode).document(chatKey).update("chatvisible", "Y");
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    // Errors are only logged; the local file stays and no message is written.
                    Log.e("OAuth2Client", "upload failed", ex);
                }
            });
        } else {
            File myFile = new File(mRecordingPath);
            myFile.delete();
        }
    }

    /**
     * Returns true only when storage permission is granted. Otherwise it shows a dialog whose OK
     * requests the permission with code 400 and returns false, so onRecordStart shows its error
     * toast and records nothing.
     */
    public boolean checkStoragePermission() {
        if (PermissionHelper.checkSelfPermission(requireActivity(), permissionStrings[1]) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(requireActivity())
                    .setTitle("Please grant permissions")
                    .setMessage("Taking pictures require permission to store the recorded picture in the mobile storage. So please grant permission.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionHelper.requestPermission(requireActivity(), permissionStrings[1], 400);
                        }
                    }).create().show();
            return false;
        }
        return true;
    }

}
