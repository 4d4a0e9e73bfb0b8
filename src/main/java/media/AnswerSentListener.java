/*
 * Records a sent exam answer locally once the server replies successfully. It finds the question's
 * EntryData in answerList, or creates one from the exam fields held here, then appends a
 * ChatMessage built from the sent values. It then hides the progress indicator and refreshes the
 * adapter. All values are captured at construction, and the reply body is not read.
 */
package media;

import android.app.Activity;

import com.android.volley.Response;

import app.adapter.ChatMessage;
import app.adapter.EntryData;
import app.adapter.MultiTypeAdapter;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Reply to a sent exam answer (bhnaam): adds the answer to the question's entry in the activity's
 * answerList, which the question pages show, and redraws the pages.
 */
public final class AnswerSentListener implements Response.Listener {
    public final String type, classroomId, subjectId, examId, userId, questionId, key, answer, srlNum, alertType, elapsed;
    public final Activity activity;
    public final MultiTypeAdapter adapter;
    public final int kind;

    public AnswerSentListener(String type, Activity activity, MultiTypeAdapter adapter, String classroomId, String subjectId, String examId,
                            String userId, String questionId, String key, String answer, String srlNum, String alertType, String elapsed, int kind) {
        this.type = type;
        this.activity = activity;
        this.adapter = adapter;
        this.classroomId = classroomId;
        this.subjectId = subjectId;
        this.examId = examId;
        this.userId = userId;
        this.questionId = questionId;
        this.key = key;
        this.answer = answer;
        this.srlNum = srlNum;
        this.alertType = alertType;
        this.elapsed = elapsed;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        WhatsappMainActivity main = (WhatsappMainActivity) activity;
        EntryData entry = null;
        // The loop has no break, so with duplicate question ids the last entry receives the
        // message.
        for (Object item : main.answerList) {
            if (questionId.equals(((EntryData) item).questionId)) entry = (EntryData) item;
        }
        // For the first answer to a question the entry is created and added, so later answers find
        // it.
        if (entry == null) {
            entry = new EntryData();
            entry.className = classroomId;
            entry.subject = subjectId;
            entry.examId = examId;
            entry.authorId = userId;
            entry.questionId = questionId;
            main.answerList.add(entry);
        }
        ChatMessage message = new ChatMessage();
        message.text = answer;
        message.type = type;
        // Marks the message as written by the current user, whose name comes from BHN_USER_NAME.
        message.sender = "Author";
        message.name = main.userPrefs.getString("BHN_USER_NAME", "");
        // srlNum travels in subject and elapsed in detail, while groupKey ties the message to its
        // question.
        message.subject = srlNum;
        message.messageKey = key;
        message.groupKey = questionId;
        message.detail = elapsed;
        entry.messages.add(message);
        main.hideProgress();
        // The whole list is redrawn, because the adapter is not told which entry changed.
        adapter.notifyDataSetChanged();
    }
}
