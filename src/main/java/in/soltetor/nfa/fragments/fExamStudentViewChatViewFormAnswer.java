/*
 * Shows an exam's questions as a horizontal list that snaps one page at a time, with a chat-style
 * input bar, and stores recorded audio or captured pictures as a student's answers. onCreate loads
 * the school, classroom, subject, exam and user ids from the default preferences and copies some
 * of them into the host activity's userPrefs. onViewCreated attaches the chat widget and builds
 * the list. onResume rebuilds the list, scrolls to the stored question and stores any finished
 * picture capture. The chat widget calls onRecordStart and then onRecordComplete, which share
 * recorder, filePath, recording and recordStartTime; a kept recording is stored through
 * AppUtils.upsertEntry.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EntryData;
import app.adapter.MultiTypeAdapter;
import app.azan.ui.StudentExamChatClickListener;
import app.azan.ui.QuestionScrollListener;
import app.azan.util.AzanUtils;
import app.azan.util.DotIndicatorDecoration;

import com.google.firebase.firestore.FirebaseFirestore;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import chat.ChatActionListener;
import chat.ChatCallback;
import chat.ChatEvent;
import chat.ChatWidget;

import util.AppUtils;

import androidx.preference.PreferenceManager;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Every lifecycle method casts requireActivity() to WhatsappMainActivity, so hosting this fragment
 * in any other activity throws ClassCastException.
 */
public class fExamStudentViewChatViewFormAnswer extends Fragment implements
        ChatActionListener, View.OnClickListener, ChatCallback
    {

    /**
     * Replaced by a new adapter each time setupRecyclerView runs, so it is only valid after the
     * view has been created.
     */
    public MultiTypeAdapter chatAdapter;
    public String fileName = "";
    public ChatWidget formView;
    /**
     * Set to true at the end of onRecordStart; onRecordComplete stops the recorder only while it
     * is true, then resets it.
     */
    public Boolean recording = false;
    /**
     * Whole seconds since the epoch, taken when recording starts; onRecordComplete subtracts it
     * from the stop time.
     */
    public long recordStartTime;
    public SharedPreferences preferences;
    /**
     * Loaded in onCreate; questionId is read again from userPrefs in onResume and in
     * nextAnswerNumber, so it follows the question currently selected.
     */
    public String classroomId ="", subjectId ="", questionId="", userId="", examId="",examReleaseId="",pendingAnswer;
    public String schoolId="";
    public RecyclerView recyclerView;

    public String filePath = "";
    /**
     * Replaced in onViewCreated with the absolute path of the OnlineAzan folder under the app's
     * external files directory, before any recording can start.
     */
    public String audioDirectory = "                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";
    /**
     * Non-null only from onRecordStart until the recorder is released, whether by completion,
     * cancel, onStop or onDestroyView.
     */
    public MediaRecorder recorder = null;
    /**
     * Holds the activity's own list by reference once setupRecyclerView runs, so entries added
     * there show in this adapter.
     */
    public List questionList = new ArrayList();
    public fExamStudentViewChatViewFormAnswer()
        {
            FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();

            }
   @Override
   public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            {
                String mParam1 = getArguments().getString ( "param1" );
                String mParam2 = getArguments().getString ( "param2" );

            }

        // The editor writes to the activity's userPrefs, while the ids below are read from the
        // default shared preferences, which is a separate store.
        SharedPreferences.Editor editor = ((WhatsappMainActivity) requireActivity()).userPrefs.edit ();
        editor.putString ( "CURRENT_TAB", "CLASSROOM" );
        editor.apply ();
        preferences=PreferenceManager.getDefaultSharedPreferences ( requireActivity().getApplicationContext () );
        schoolId =  preferences.getString("BHN_SCHOOL","");
        classroomId = preferences.getString ( "BHN_CLASSROOM", "");
        subjectId = preferences.getString ( "BHN_SUBJECT", "");
        examReleaseId = preferences.getString("BHN_EXAMRELEASE_ID","");
        examId = preferences.getString ( "BHN_EXAM_ID", "");
        questionId = ((WhatsappMainActivity) requireActivity()).userPrefs.getString ( "BHN_QUESTIONID", "");
        userId = preferences.getString ( "BHN_USER_ID", "");
        // The ids are copied into userPrefs one key at a time; the exam id goes under BHN_EXAMID
        // and the user id under BHN_AUTHORID, not under the keys they were read from.
        editor.putString("BHN_SCHOOL",schoolId);
        editor.apply ();

        editor.putString("BHN_CLASSROOM",classroomId);
        editor.apply ();
        editor.putString ( "BHN_SUBJECT", subjectId);
        editor.apply ();

        editor.putString ( "BHN_EXAMID",examId );
        editor.apply ();
        editor.putString ( "BHN_AUTHORID",userId);
        editor.apply ();


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The transfer utility is initialised before the board layout is inflated, so it is ready
        // before any upload this screen starts.
        AzanUtils.initTransferUtility(requireActivity());
    	return inflater.inflate(R.layout.board, container, false);
    	}


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing here frees the microphone if the view is torn down in the middle of a
        // recording.
        if(recorder!=null)
            {
            recorder.release();
            recorder = null;
            }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is rebuilt on every resume so the adapter points at the activity's current
        // questionList.
        setupRecyclerView ();
        SharedPreferences.Editor editor = ((WhatsappMainActivity) requireActivity()).userPrefs.edit ();
        editor.putString ( "BHN_PHOTO_ORIGIN","EXAM" );
        editor.apply ();
        editor.putString("BHN_EXAM_CALLING_SCREEN","STUDENTEXAMSCREEN");
        editor.apply ();
        questionId = ((WhatsappMainActivity) requireActivity()).userPrefs.getString ( "BHN_QUESTIONID", "");

        if(questionId!=null && questionId!="")
            {
                Log.d ( "b0", "onResume: 333333999999 GOING TO SCROLL TO QUESTION ID " + questionId );
                // Question ids act as 1-based positions: "3" scrolls to position 2. A stored id
                // that is not a number makes Integer.valueOf throw NumberFormatException.
                recyclerView.scrollToPosition( Integer.valueOf ( questionId ) - 1 );

            }

        // a picture taken for the current question is stored as an answer entry
        if(preferences.getString ( "BHN_EXAM_IMAGECAPTURE_RESULT", "F" ).equals("S"))
            {
                // The flag goes back to "F" before the entry is stored, so a later resume does not
                // store the same picture again.
                editor.putString ( "BHN_EXAM_IMAGECAPTURE_RESULT", "F" );
                editor.apply ();
                preferences.getString ( "BHN_EXAM_IMAGECAPTURE_KEY", "" );
                // Stores a PICTURE answer whose value is the captured image URL and whose serial
                // number comes from BHN_EXAM_SRLNUM.
                AppUtils.upsertEntry(requireActivity(),
                        null,
                        classroomId,
                        subjectId,
                        examId,
                        userId,
                        questionId,
                        preferences.getString ( "BHN_EXAM_IMAGECAPTURE_URL", "" ),
                        "PICTURE",
                        preferences.getString ( "BHN_EXAM_SRLNUM", "" ),
                        "",
                        "");
                // The adapter is pointed back at the activity's questionList after the upsert so the
                // stored picture is shown.
                chatAdapter.setItems(((WhatsappMainActivity) requireActivity()).questionList);
                chatAdapter.notifyDataSetChanged();
            }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Same release as in onDestroyView, so leaving the screen also stops holding the
        // microphone.
        if(recorder!=null)
        {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public final void onViewCreated (View view, Bundle savedInstanceState) {
        ((WhatsappMainActivity) requireActivity()).currentTab = "EXAMSTUDENTANSWERTEACHERVIEW";
        formView=new ChatWidget();
        // The chat widget attaches to a layout found in the activity, not in this fragment's
        // inflated view.
        FrameLayout layout = requireActivity().findViewById(R.id.layoutMainExam);
        requireActivity();
        formView.attach ( layout );
        View header=formView.inflateHeader ( R.layout.examstudentviewanswercomponents );
        formView.listener =this;
        // The indexes 0, 1 and 2 tell the shared listener class which button was pressed: image
        // attach, icon attach or send.
        formView.imageAttachButton.setOnClickListener ( new StudentExamChatClickListener( fExamStudentViewChatViewFormAnswer.this, 0
                ));
        formView.iconAttachButton.setOnClickListener ( new StudentExamChatClickListener( fExamStudentViewChatViewFormAnswer.this, 1
                ));
        formView.sendButton.setOnClickListener ( new StudentExamChatClickListener( fExamStudentViewChatViewFormAnswer.this, 2
                ));

        formView.messageInput.requestFocus();
        header.findViewById(R.id.imageViewTitleIcon).setOnClickListener (this);
        header.findViewById(R.id.imageViewMenu).setOnClickListener (this);
        formView.setup ( ChatEvent.create(), this );
        formView.enabled =false;
        // Teacher and school users cannot record or attach, so both controls are hidden for them.
        if(preferences.getString("BHN_W","").equals("TEACHER") || preferences.getString("BHN_W","").equals("SCHOOL"))
            {
                formView.recordButton.setVisibility(View.GONE);
                formView.attachmentPanel.setVisibility(View.GONE);
            }

        setupRecyclerView();
        // Recordings are written under this folder; mkdirs creates any missing parent folders.
        File folder = new File(requireContext().getExternalFilesDir(null), "/OnlineAzan");
        audioDirectory = folder.getAbsolutePath ();
        File fileOnline = new File(audioDirectory);
        if (!fileOnline.exists()) {
            fileOnline.mkdirs();
        }
        formView.messageInput.setText("");
        Log.d ( "b0", "onViewCreated: IAMCOMINGHERE 33333" );
        // When no question is selected, question 1 is stored, so the scroll in onResume goes to
        // position 0.
        if(((WhatsappMainActivity) requireActivity()).userPrefs.getString ( "BHN_QUESTIONID", "-1").equals("-1"))
        {
            SharedPreferences.Editor editor = ((WhatsappMainActivity) requireActivity()).userPrefs.edit ();
            editor.putString("BHN_QUESTIONID",String.valueOf(1));
            editor.apply ();
        }
        }
    public final void setupRecyclerView() {
        if (requireActivity() != null)
            {
                questionList = ((WhatsappMainActivity) requireActivity()).questionList;
                // The cast to ArrayList<EntryData> requires the activity's questionList to be that
                // type at runtime.
                chatAdapter = new MultiTypeAdapter(( ArrayList<EntryData> ) questionList,
                        requireActivity(),4);
                recyclerView = requireActivity().findViewById(R.id.examstudentviewRecyclerView);
                recyclerView.setHasFixedSize ( true );
                requireActivity();
                // horizontal list, one question per page
                LinearLayoutManager
                        linearLayoutManager=new LinearLayoutManager ( requireActivity(), LinearLayoutManager.HORIZONTAL, false );
                recyclerView.setLayoutManager (
                        linearLayoutManager );
                recyclerView.setAdapter (chatAdapter  );
                // This clears any fling listener, scroll listener and decoration left by an earlier
                // setup before new ones attach. This method runs on every resume as well as at view
                // creation.
                recyclerView.setOnFlingListener(null);
                recyclerView.clearOnScrollListeners();
                while (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
                // PagerSnapHelper makes each fling stop on exactly one question page.
                PagerSnapHelper snapHelper = new PagerSnapHelper ();
                snapHelper.attachToRecyclerView (recyclerView);
                recyclerView.addItemDecoration (new DotIndicatorDecoration());
                recyclerView.addOnScrollListener (new QuestionScrollListener(fExamStudentViewChatViewFormAnswer.this,linearLayoutManager));
                chatAdapter.notifyDataSetChanged();
            }
        SharedPreferences.Editor editor = ((WhatsappMainActivity) requireActivity()).userPrefs.edit ();
        // The next serial number is the list size plus one; with 5 questions it stores "6".
        editor.putString("BHN_EXAM_SRLNUM",String.valueOf(questionList.size()+1));
        editor.apply ();
    }
    /**
     * Builds 50 random lowercase letters: nextFloat is below 1, so 97 + (int)(f × 26) ranges from
     * 97 to 122. For example, 0.5 gives 97 + 13 = 110, which is 'n'. The result is also printed to
     * standard output.
     */
    public final String generateRandomString() {
        Random random = new Random();
        StringBuilder builder = new StringBuilder(50);
        for (int i = 0; i < 50; i++)
            builder.append((char)(97 + (int)(random.nextFloat() * 26.0F)));
        String generatedSalt = builder.toString();
        System.out.println(generatedSalt);
        return generatedSalt;
    }
        @Override
        public final void onRecordStart() {
            showToast("started");
            recording = false;
            String salt = generateRandomString();
            // The name joins the user id, a random UUID and the 50-letter string, so repeated
            // recordings by the same user do not overwrite each other.
            fileName = preferences.getString("BHN_USER_ID", "") + UUID.randomUUID().toString() + salt + ".3gp";
            filePath = audioDirectory + "/" + fileName;

            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, output file, then encoder,
            // all before prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setOutputFile(filePath);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            try {
                recorder.prepare();
                recorder.start();
            } catch (IOException e) {
                Log.e("LOG_TAG", "prepare() failed");
                AzanUtils.showErrorToast( requireActivity(),getString(R.string.prepare_start_cml_786)+e.toString ());
                // Clearing filePath makes onRecordComplete discard this attempt, because it only
                // keeps recordings that have a non-empty path.
                filePath = "";
            }
            recording = true;
            recordStartTime = System.currentTimeMillis()/1000;
        }

        /**
         * An entry matches only when classroom, subject, exam, author and question all equal this
         * fragment's values; the first match decides the result.
         */
        public final String nextAnswerNumber()
            {
                for(EntryData entry : (List<EntryData>) ((WhatsappMainActivity) requireActivity()).answerList)
                    {
                        questionId = ((WhatsappMainActivity) requireActivity()).userPrefs.getString ( "BHN_QUESTIONID", "");
                        if (classroomId.equals(entry.className) && subjectId.equals ( entry.subject )
                                && examId.equals(entry.examId) && userId.equals(entry.authorId) && questionId.equals(entry.questionId))
                            {
                                // The next answer number is the matching entry's answer count plus
                                // one. "1" is returned when no entry matches, including when
                                // answerList is empty. Each pass also reloads the questionId field
                                // from userPrefs.
                                return String.valueOf ( entry.messages.size () + 1 );
                            }
                    }
                return "1";
            }

        public final void showToast(String message) {
            Toast toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }

    @Override
    public final void onRecordComplete() {
        showToast("completed");
        // Skipped when no recording is flagged, so stop is not called on a recorder that never
        // started.
        if (recording) {
            try {
                // MediaRecorder.stop throws RuntimeException when no valid data was captured. The
                // exception is swallowed, the recorder still released, the field cleared and
                // recording reset.
                recorder.stop();
                recorder.release();
            } catch (RuntimeException e) {
                if (recorder != null) recorder.release();
            }
            recorder = null;
            recording = false;
        }
        long recordStopTime = System.currentTimeMillis()/1000;
        // Both times are truncated to whole seconds: a start at 100 and a stop at 102 give 2,
        // which is kept, while a stop at 101 gives 1, which is discarded.
        long recordSeconds = recordStopTime - recordStartTime;
        double recordSecondsD = recordSeconds;
        // recordings of one second or less, or that failed to start, are discarded
        if((int) recordSeconds > 1 && !filePath.isEmpty()) {
            pendingAnswer = new File ( filePath ).getName();
            // The question id here comes from the default preferences with "-1" as default. The
            // stored file name argument is questionId followed by the answer number, so question
            // "3" with answer "2" gives "32.3gp". The duration is passed as a double string such
            // as "2.0". nextAnswerNumber is called twice and reads the same list both times.
            AppUtils.upsertEntry( requireActivity(), null,
                    classroomId,
                    subjectId,
                    examId,
                    userId,
                    preferences.getString ( "BHN_QUESTIONID", "-1" ),
                    preferences.getString ( "BHN_EXAMQUESTIONURL", "" ),
                    "AUDIO",
                    nextAnswerNumber(),
                    questionId + nextAnswerNumber() + ".3gp", String.valueOf ( recordSecondsD ) );
            // The adapter is pointed back at questionList so the new audio answer is displayed.
            chatAdapter.setItems ( questionList );
            chatAdapter.notifyDataSetChanged();
        }
        else
        {
            // Deletes the discarded recording; when filePath is empty, File("") matches no file
            // and delete simply returns false.
            File file = new File(filePath);
            boolean deleted = file.delete();
        }
    }
    @Override
    public final void onChatEvent(ChatEvent event)
        {
            // Event types 101 to 106 share one toast; every other type is ignored.
            switch (event.type)
                {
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
        public final void onRecordLock() {
            showToast("locked");
        }

        @Override
        public final void onRecordCancel() {
            showToast("canceled");
            // The recorder is released without calling stop, and neither the recording flag nor
            // the output file is changed here.
            if (recorder != null) recorder.release ();
            recorder = null;
        }
        /**
         * The header title icon and menu icon are wired to this method, so clicking them currently
         * does nothing.
         */
        @Override
        public final void onClick ( View view )
        {

        }
    }
