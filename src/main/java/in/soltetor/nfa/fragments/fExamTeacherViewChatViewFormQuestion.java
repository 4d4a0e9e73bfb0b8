/*
 * Shows one exam question to its teacher as a chat thread and lets the teacher add text or a
 * picture to it. onCreate reads the host's userPrefs and the navigation arguments. onViewCreated
 * then mounts a ChatWidget on the root view, wires its attach and send buttons to
 * TeacherExamChatClickListener kinds 0, 1 and 2, and fills the header's RecyclerView with the
 * messages of the matching questionList entry. The public helpers below address the question
 * through args, so they work only after onCreate has run. The host must be WhatsappMainActivity,
 * because every lookup casts requireActivity() to it.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.adapter.EntryData;
import app.adapter.MultiTypeAdapter;
import app.azan.ui.ExamChatArgs;
import app.azan.ui.TeacherExamChatClickListener;
import chat.ChatWidget;
import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import util.AppUtils;

/**
 * Teacher's view of one exam question (from a question card of fExamQuestionList): the question's
 * messages and a chat bar to add text or a picture to it.
 */
public class fExamTeacherViewChatViewFormQuestion extends Fragment {
    public ChatWidget chatLayout;
    public SharedPreferences preferences;
    public ExamChatArgs args;
    /**
     * The fragment itself never assigns these after this initialiser; they start empty.
     */
    public String imageFileName = "", messageKey = "";
    public MultiTypeAdapter chatAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is hosted by any other activity.
        preferences = ((WhatsappMainActivity) requireActivity()).userPrefs;
        // args holds the question and exam identity, which picks the messages shown and addresses
        // every upload.
        args = ExamChatArgs.fromBundle(requireArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.board, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((WhatsappMainActivity) requireActivity()).currentTab = "EXAMQUESTIONPREPFORMQUESTION";
        chatLayout = new ChatWidget();
        // The cast requires R.layout.board to have a FrameLayout as its root, or this throws.
        chatLayout.attach((FrameLayout) view);
        View header = chatLayout.inflateHeader(R.layout.examstudentviewanswercomponents);
        chatLayout.imageAttachButton.setOnClickListener(new TeacherExamChatClickListener(this, 0));
        chatLayout.iconAttachButton.setOnClickListener(new TeacherExamChatClickListener(this, 1));
        chatLayout.sendButton.setOnClickListener(new TeacherExamChatClickListener(this, 2));
        // Recording is hidden, so only typed text and attached pictures can be added.
        chatLayout.recordButton.setVisibility(View.GONE);
        // the messages of this question, from the exam's question list
        List messages = new ArrayList();
        // The loop has no break, so if two entries share the question id, the last one wins.
        for (Object entry : ((WhatsappMainActivity) requireActivity()).questionList) {
            if (args.getQuestionid().equals(((EntryData) entry).questionId)) {
                messages = ((EntryData) entry).messages;
            }
        }
        // The entry's own list object is handed over, with no copy made here.
        chatAdapter = new MultiTypeAdapter(messages, requireActivity(), 5);
        RecyclerView recyclerView = header.findViewById(R.id.examstudentviewRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(chatAdapter);
    }

    /** Saves one message of the question (text, or the picture file name) for the exam. */
    public final void uploadQuestionMessage(String message, String alertType, String srlNum, String key, String type, String duration) {
        // Null goes in the second slot, and the exam fields from args come before the message
        // fields.
        AppUtils.upsertEntry(requireActivity(), null, args.getClassname(), args.getSubject(), args.getExamid(), args.getAuthorid(),
                args.getQuestionid(), message, type, srlNum, key, duration);
    }

    /**
     * Returns fifty lowercase letters, because 97 is the code of 'a' and 97 + nextInt(26) spans
     * 'a' to 'z'. For example, nextInt returning 3 gives 'd'. A new Random is made on every call.
     */
    public final String generateRandomString() {
        Random random = new Random();
        StringBuilder builder = new StringBuilder(50);
        for (int i = 0; i < 50; i++) builder.append((char) (97 + random.nextInt(26)));
        return builder.toString();
    }

    public final void showToast(String message) {
        Toast toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT);
        // Centred on screen rather than at the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
