/*
 * Robolectric tests of the lesson and exam screens, built on SchoolScreens, which supplies the
 * activity, the Backend stub, the SCHOOL account and the navigation, input and waiting helpers. A
 * test fills a form with type(), click() and pick(), then checks the stub's stored tables, the
 * last request body recorded for an endpoint name such as bhnvu, bhnep, bhnue or bhnaam, the toast
 * shown and the list rows. Student tests rewrite BHN_USER_ID, BHN_W and the question and exam ids
 * in act.userPrefs during the test, and fill act.questionList directly before navigating, because
 * the screens read both when they open. Request bodies use one-letter fields, which the tests
 * check only by the values they expect.
 */
package in.soltetor.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaRecorder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatMessage;
import app.adapter.EntryData;
import in.soltetor.nfa.fragments.fExamStudentViewChatViewFormAnswer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaRecorder;

/** Issue 13, lessons and exams, as a teacher against the stub backend; the exam is then answered as a student. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends SchoolScreens {
    /**
     * The student's user id: it goes into BHN_USER_ID for the student steps and comes back in the
     * a and f fields of the answers.
     */
    static final String STUDENT = "1314140377";
    /**
     * One classroom holding one subject card, so pick(0) in the class and subject dialogs yields
     * GRADE FIVE and MATHS.
     */
    static final String CLASSROOMS = "[{\"id\":\"C1\",\"name\":\"GRADE FIVE\",\"cards\":[{\"id\":\"S1\",\"name\":\"MATHS\",\"idMembers\":[]}]}]";

    @Override
    String role() {
        return "TEACHER";
    }

    /**
     * Types into the fields directly and skips their dialogs; the title may be empty, which the
     * refusal test uses.
     */
    void fillExam(String title) {
        type(R.id.add_exam_title, title);
        type(R.id.add_exam_class, "GRADE FIVE");
        type(R.id.add_exam_subject, "MATHS");
        type(R.id.add_exam_chapter, "3");
        type(R.id.add_exam_starttime, "10:00");
        type(R.id.add_exam_endtime, "11:00");
    }

    /**
     * The refusal test leaves out the heading by typing only the subheading itself, not by calling
     * this.
     */
    void fillLesson() {
        type(R.id.add_lessons_class, "GRADE FIVE");
        type(R.id.add_lessons_subject, "MATHS");
        type(R.id.add_lessons_chapter, "2");
        type(R.id.add_lessons_heading, "Fractions");
        type(R.id.add_lessons_subheading, "Halves");
    }

    @Test
    public void lessonIsSaved() throws Exception {
        go(R.id.fLessonsList);
        go(R.id.fAddLesson);
        fillLesson();
        click(R.id.save_lessons_button);
        // Saving sends a bhnvu request and shows the success toast; both are awaited because the
        // request completes off the main thread.
        await("the saved lesson", () -> backend.last("bhnvu") != null && act.getString(R.string.lesson_saving_success_786).equals(toastOrNull()));
        JSONObject lesson = backend.table("lessons").get(0);
        assertEquals("Fractions", lesson.getString("heading"));
        assertEquals("GRADE FIVE", lesson.getString("classroom"));
        // A saved lesson is stored with uploaded N, unlike one uploaded with add_lessons_button.
        assertEquals("N", lesson.getString("uploaded"));
        assertEquals(SCHOOL, lesson.getString("user"));
    }

    @Test
    public void lessonFilterIsPickedAppliedAndCleared() throws Exception {
        // The class and subject dialogs build their choices from this list, so it must be written
        // before they open.
        act.userPrefs.edit().putString("BHN_CLASSROOM_LIST", CLASSROOMS).commit();
        go(R.id.fLessonsList);
        click(R.id.searchIcon);
        assertEquals(R.id.fFilterLesson, nav().getCurrentDestination().getId());
        click(R.id.filter_lessons_class);
        pick(0);
        click(R.id.filter_lessons_subject);
        pick(0);
        type(R.id.filter_lessons_heading, "Fractions");
        // Applying the filter returns to the list and stores each choice under its
        // BHN_FILTER_LESSONS key.
        click(R.id.filter_lessons_button);
        assertEquals(R.id.fLessonsList, nav().getCurrentDestination().getId());
        assertEquals("GRADE FIVE", act.userPrefs.getString("BHN_FILTER_LESSONS_CLASS", null));
        assertEquals("MATHS", act.userPrefs.getString("BHN_FILTER_LESSONS_SUBJECT", null));
        assertEquals("Fractions", act.userPrefs.getString("BHN_FILTER_LESSONS_HEADING", null));

        click(R.id.searchIcon);
        // Reopening the filter fills the fields from the stored keys.
        assertEquals("GRADE FIVE", text(act.findViewById(android.R.id.content), R.id.filter_lessons_class));
        click(R.id.filter_lessons_clear);
        assertEquals("", text(act.findViewById(android.R.id.content), R.id.filter_lessons_class));
        // The keys are set to empty, not removed: removal would make getString return the null
        // default and fail these checks.
        assertEquals("", act.userPrefs.getString("BHN_FILTER_LESSONS_CLASS", null));
        assertEquals("", act.userPrefs.getString("BHN_FILTER_LESSONS_HEADING", null));
    }

    @Test
    public void examIsSavedAndListed() throws Exception {
        go(R.id.fExamList);
        click(R.id.examlist_floatingactionbutton);
        assertEquals(R.id.fAddExam, nav().getCurrentDestination().getId());
        // class, subject and chapter through their dialogs
        act.userPrefs.edit().putString("BHN_CLASSROOM_LIST", CLASSROOMS).commit();
        click(R.id.add_exam_class);
        pick(0);
        click(R.id.add_exam_subject);
        pick(0);
        click(R.id.add_exam_chapter);
        // Picking index 2 gives chapter 3, as the row shows below.
        pick(2);
        type(R.id.add_exam_title, "Fractions test");
        type(R.id.add_exam_starttime, "10:00");
        type(R.id.add_exam_endtime, "11:00");
        click(R.id.save_exam_button);
        // Saving returns to the list, which must reload and show the one saved exam.
        await("the exam list", () -> nav().getCurrentDestination().getId() == R.id.fExamList
                && ((RecyclerView) act.findViewById(R.id.examRecyclerView)).getAdapter().getItemCount() == 1);
        assertEquals(act.getString(R.string.exam_saved_786), toast());
        View r = row(R.id.examRecyclerView, 0);
        assertEquals("Fractions test", text(r, R.id.exam_title));
        assertEquals("GRADE FIVE", text(r, R.id.exam_class));
        assertEquals("3", text(r, R.id.exam_chapter));
        // Save alone leaves the exam not uploaded (N); starting it sets Y, as the upload test
        // shows.
        assertEquals("N", backend.table("exams").get(0).getString("uploaded"));
        // a tap on the row opens the exam again, prefilled
        r.findViewById(R.id.examlistconstraintlayout).performClick();
        idle();
        assertEquals(R.id.fAddExam, nav().getCurrentDestination().getId());
        assertEquals("Fractions test", text(act.findViewById(android.R.id.content), R.id.add_exam_title));
        // The hidden id field receives the stored exam's id, so a later save acts on the same
        // exam.
        assertEquals(backend.table("exams").get(0).getString("id"), text(act.findViewById(android.R.id.content), R.id.add_exam_id));
    }

    @Test
    public void examListMarksTheFirstExamOfEachDay() throws Exception {
        // the reply lists the exams out of id order; the list shows them by id, a day's header on its first exam only
        for (String id : new String[]{"EX20240101T100000", "EX20240102T090000", "EX20240101T120000"}) {
            backend.table("exams").add(new JSONObject().put("id", id).put("user", SCHOOL).put("name", id).put("uploaded", "N"));
        }
        go(R.id.fExamList);
        await("the exam list", () -> ((RecyclerView) act.findViewById(R.id.examRecyclerView)).getAdapter().getItemCount() == 3);
        int[] header = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            assertEquals(header[i], row(R.id.examRecyclerView, i).findViewById(R.id.firstrecordinadaycv).getVisibility());
        }
    }

    @Test
    public void uploadStartsTheExamAndLessonThroughTheirOwnEndpoints() throws Exception {
        go(R.id.fExamList);
        go(R.id.fAddExam);
        fillExam("Fractions quiz");
        // The add button starts the exam through bhnep and marks it uploaded; the plain save
        // endpoint bhneu must not be called.
        click(R.id.add_exam_button);
        await("the started exam", () -> backend.last("bhnep") != null && nav().getCurrentDestination().getId() == R.id.fExamList);
        assertEquals(act.getString(R.string.exam_started_786), toast());
        assertEquals("Y", backend.table("exams").get(0).getString("uploaded"));
        assertNull(backend.last("bhneu"));
        go(R.id.fAddLesson);
        fillLesson();
        click(R.id.add_lessons_button);
        // Likewise the lesson goes through bhnvp only, not the save endpoint bhnvu.
        await("the uploaded lesson", () -> backend.last("bhnvp") != null);
        assertNull(backend.last("bhnvu"));
    }

    @Test
    public void missingTitleOrHeadingIsRefusedWithItsString() throws Exception {
        go(R.id.fAddExam);
        fillExam("");
        click(R.id.add_exam_button);
        // Each refusal is a toast with its own string, shown at once, without a request.
        assertEquals(act.getString(R.string.valid_exam_title_786), toast());
        go(R.id.fAddLesson);
        type(R.id.add_lessons_subheading, "Halves");
        click(R.id.add_lessons_button);
        assertEquals(act.getString(R.string.valid_lessons_heading_786), toast());
        // The sleep and idle give a wrongly sent request time to reach the stub before checking
        // that none arrived.
        Thread.sleep(200);
        idle();
        assertNull(backend.last("bhnep"));
        assertNull(backend.last("bhnvp"));
    }

    /**
     * Builds a question of the fixed exam EX20261215T100000 by SCHOOL, holding one MESSAGE with
     * the given text; the voice-note test later rewrites that message's type and state.
     */
    EntryData question(String id, String text) {
        EntryData question = new EntryData();
        question.className = "GRADE FIVE";
        question.subject = "MATHS";
        question.examId = "EX20261215T100000";
        question.authorId = SCHOOL;
        question.questionId = id;
        ChatMessage q = new ChatMessage();
        q.text = text;
        q.type = "MESSAGE";
        q.sender = "Author";
        question.messages.add(q);
        return question;
    }

    @Test
    public void questionCardOpensTheTeacherViewWhichAddsToTheQuestion() throws Exception {
        act.questionList.add(question("1", "What is half of 8?"));
        go(R.id.fExamQuestionList);
        View card = row(R.id.examquestionRecyclerView, 0).findViewById(R.id.examquestion_cardview);
        assertEquals("What is half of 8?", text(row(R.id.examquestionRecyclerView, 0), R.id.chatmessage));
        // The card opens the teacher's view of that question, which shows its one existing
        // message.
        card.performClick();
        idle();
        assertEquals(R.id.fExamQuestionAnswerMessageList, nav().getCurrentDestination().getId());
        in.soltetor.nfa.fragments.fExamTeacherViewChatViewFormQuestion form = (in.soltetor.nfa.fragments.fExamTeacherViewChatViewFormQuestion) currentFragment();
        assertEquals(1, form.chatAdapter.getItemCount());
        form.chatLayout.messageInput.setText("Show your working");
        form.chatLayout.sendButton.performClick();
        // Sending adds a bhnue request and returns to the question list.
        await("the question message", () -> backend.last("bhnue") != null
                && nav().getCurrentDestination().getId() == R.id.fExamQuestionList);
        JSONObject sent = backend.last("bhnue");
        // In the request, f carries the text, g the message type, e the question id and d the exam
        // id.
        assertEquals("Show your working", sent.getString("f"));
        assertEquals("MESSAGE", sent.getString("g"));
        assertEquals("1", sent.getString("e"));
        assertEquals("EX20261215T100000", sent.getString("d"));
    }

    @Test
    public void questionVoiceNoteNotYetVisibleIsFetchedAndItsUpArrowSendsTheLocalFile() throws Exception {
        // The question's only message becomes an AUDIO note not yet visible (state N), whose file
        // exists only on the stub.
        EntryData question = question("1", "https://storage.example/chat/q.3gp");
        ((ChatMessage) question.messages.get(0)).type = "AUDIO";
        ((ChatMessage) question.messages.get(0)).state = "N";
        backend.putFile("storage.example/chat/q.3gp", "#!AMR\n-q-".getBytes());
        act.questionList.add(question);
        go(R.id.fExamQuestionList);
        await("the fetched note's play button", () -> row(R.id.examquestionRecyclerView, 0).findViewById(R.id.playandpause).getVisibility() == View.VISIBLE);
        java.io.File local = new java.io.File(act.getExternalFilesDir(null), "OnlineAzan/q.3gp");
        assertEquals("#!AMR\n-q-", new String(java.nio.file.Files.readAllBytes(local.toPath())));
        // the up arrow sends the local file to the storage host
        java.nio.file.Files.write(local.toPath(), "#!AMR\n-again-".getBytes());
        View button = row(R.id.examquestionRecyclerView, 0).findViewById(R.id.playandpause);
        // As in the chat, the up-arrow tag on the button makes the click send the local file
        // instead of playing it.
        button.setTag(R.drawable.ic_baseline_arrow_drop_up_24);
        button.performClick();
        await("the upload", () -> "#!AMR\n-again-".equals(new String(backend.file("storage.example/chat/q.3gp"))));
    }

    @Test
    public void voiceAnswerLongerThanASecondIsStored() throws Exception {
        // Signed in as the student and pointed at question 1 of the exam, so the answer screen has
        // a question to record against.
        act.userPrefs.edit().putString("BHN_USER_ID", STUDENT).putString("BHN_W", "STUDENT").putString("BHN_QUESTIONID", "1")
                .putString("BHN_EXAM_ID", "EX20261215T100000").commit();
        act.questionList.add(question("1", "Draw a half"));
        go(R.id.fExamStudentViewAnswerList);
        fExamStudentViewChatViewFormAnswer screen = (fExamStudentViewChatViewFormAnswer) currentFragment();
        // one stopped at once (stop() finds no audio and throws) still frees the recorder
        screen.onRecordStart();
        screen.recorder.release();
        MediaRecorder empty = screen.recorder = new MediaRecorder() { @Override public void stop() { throw new RuntimeException("no audio"); } };
        screen.onRecordComplete();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Shadows.shadowOf(empty).getState());
        // one cancelled after the screen stopped (which freed the recorder) is dropped
        screen.onRecordStart();
        // onStop frees the recorder, so the cancel that follows has nothing left to stop and the
        // note is dropped without a request.
        screen.onStop();
        screen.onRecordCancel();
        screen.onRecordStart();
        // A 2100 ms recording passes the one-second minimum, so this note is sent.
        Thread.sleep(2100);
        screen.onRecordComplete();
        await("the voice answer", () -> backend.last("bhnue") != null);
        JSONObject sent = backend.last("bhnue");
        assertEquals(STUDENT, sent.getString("a"));
        assertEquals("AUDIO", sent.getString("g"));
        assertEquals("1", sent.getString("e"));
        // j must be at least 2, matching the 2100 ms the recording ran.
        assertTrue(sent.getString("j"), Double.parseDouble(sent.getString("j")) >= 2);
    }

    @Test
    public void answerPagerRemembersTheQuestionOnScreen() throws Exception {
        act.userPrefs.edit().putString("BHN_W", "STUDENT").putString("BHN_QUESTIONID", "1").commit();
        act.questionList.add(question("1", "What is half of 8?"));
        act.questionList.add(question("2", "What is a quarter of 8?"));
        go(R.id.fExamStudentViewAnswerList);
        RecyclerView pager = act.findViewById(R.id.examstudentviewRecyclerView);
        // Fetching row 0 makes the pager lay out before it is scrolled and again after the jump.
        row(R.id.examstudentviewRecyclerView, 0);
        pager.scrollToPosition(1);
        row(R.id.examstudentviewRecyclerView, 0);
        // scrollToPosition jumps without reporting a scroll state, so the listener is given
        // SCROLL_STATE_IDLE by hand; it then stores the id of the question on screen, 2.
        new app.azan.ui.QuestionScrollListener((fExamStudentViewChatViewFormAnswer) currentFragment(),
                (androidx.recyclerview.widget.LinearLayoutManager) pager.getLayoutManager()).onScrollStateChanged(pager, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("2", act.userPrefs.getString("BHN_QUESTIONID", null));
    }

    @Test
    public void startedExamIsAnsweredByAStudentAndListedAsAnswered() throws Exception {
        // The student must exist on the stub for the answered list to name them.
        backend.addUser(STUDENT, "spw", "STUDENT", "Amina");
        backend.table("exams").add(new JSONObject().put("id", "EX20261215T100000").put("name", "Fractions test")
                .put("classroom", "GRADE FIVE").put("subject", "MATHS").put("user", SCHOOL));
        act.userPrefs.edit().putString("BHN_EXAM_ID", "EX20261215T100000").putString("BHN_CLASSROOM", "GRADE FIVE")
                .putString("BHN_SUBJECT", "MATHS").putString("BHN_EXAMRELEASE_ID", "R1").commit();
        go(R.id.fExamAnsweredStudentList);
        // Starting sends a bhnesu request with f = START, then leaves the answered list.
        click(R.id.startExam);
        await("the start", () -> backend.last("bhnesu") != null);
        assertEquals("START", backend.last("bhnesu").getString("f"));
        await("the return from the started exam", () -> nav().getCurrentDestination().getId() != R.id.fExamAnsweredStudentList);

        // the student's screen: one question of the exam
        act.userPrefs.edit().putString("BHN_USER_ID", STUDENT).putString("BHN_W", "STUDENT").putString("BHN_QUESTIONID", "1").commit();
        act.questionList.add(question("1", "What is half of 8?"));
        go(R.id.fExamStudentViewAnswerList);
        fExamStudentViewChatViewFormAnswer answerScreen = (fExamStudentViewChatViewFormAnswer) currentFragment();
        answerScreen.formView.messageInput.setText("Four");
        answerScreen.formView.sendButton.performClick();
        idle();
        // The answer must reach the stub as bhnaam and also appear in the activity's answer list.
        await("the answer", () -> backend.last("bhnaam") != null && act.answerList.size() == 1);
        JSONObject answer = backend.last("bhnaam");
        assertEquals("Four", answer.getString("g"));
        assertEquals("1", answer.getString("e"));
        assertEquals(STUDENT, answer.getString("f"));
        // f carries the student id, g the text, e the question id and m the value 00:00.
        assertEquals("00:00", answer.getString("m"));

        // the teacher sees the student in the answered list
        act.userPrefs.edit().putString("BHN_USER_ID", SCHOOL).putString("BHN_W", "TEACHER").commit();
        // The count of earlier bhnsd requests is noted, so the wait below demands a new one from
        // this visit.
        int asked = backend.requests("bhnsd").size();
        go(R.id.fExamAnsweredStudentList);
        await("the answered students", () -> backend.requests("bhnsd").size() > asked && act.answeredStudentList.size() == 1);
        // the list shows what the previous visit fetched
        nav().popBackStack();
        idle();
        // On the second visit the list is awaited showing the one student, named from the stub's
        // user record.
        go(R.id.fExamAnsweredStudentList);
        await("the answered list", () -> ((RecyclerView) act.findViewById(R.id.examansweredstudentRecyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("Amina", text(row(R.id.examansweredstudentRecyclerView, 0), R.id.authorname));
    }
}
