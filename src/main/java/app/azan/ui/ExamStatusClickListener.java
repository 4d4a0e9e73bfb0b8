/*
 * Sends a START or STOP status for the current exam release from the answered-students screen.
 * Each tap reads the classroom, subject, release id and exam id from the host
 * WhatsappMainActivity's user preferences and passes them to AppUtils.sendStatusUpdate. Nothing is
 * cached, so the values sent are the ones stored at tap time.
 */
package app.azan.ui;

import android.view.View;

import util.AppUtils;
import in.soltetor.nfa.fragments.fExamAnsweredStudentList;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

public final class ExamStatusClickListener implements View.OnClickListener {

    public final fExamAnsweredStudentList fragment;
    // 0 sends START, any other value sends STOP
    public final int kind;

    public ExamStatusClickListener(fExamAnsweredStudentList fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            // Missing keys read as empty strings and are sent unchanged. The call takes the exam
            // id first, then classroom, subject and release id, which is not the order in which
            // they are read.
            String classroom = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_CLASSROOM", "");
            String subject = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_SUBJECT", "");
            String releaseId = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_EXAMRELEASE_ID", "");
            String examId = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_EXAM_ID", "");
            AppUtils.sendStatusUpdate(this.fragment.requireActivity(), examId, classroom, subject, releaseId, "STOP");
            return;
        }
        String classroom = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_CLASSROOM", "");
        String subject = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_SUBJECT", "");
        String releaseId = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_EXAMRELEASE_ID", "");
        String examId = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_EXAM_ID", "");
        // These are the same four reads as in the STOP branch; only the status word differs.
        AppUtils.sendStatusUpdate(this.fragment.requireActivity(), examId, classroom, subject, releaseId, "START");
    }
}
