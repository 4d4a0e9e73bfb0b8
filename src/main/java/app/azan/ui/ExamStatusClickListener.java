package app.azan.ui;

import android.view.View;

import util.AppUtils;
import in.soltetor.nfa.fragments.fExamAnsweredStudentList;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Sends a START or STOP status for the exam whose details are saved in user preferences.
 */
public final class ExamStatusClickListener implements View.OnClickListener {

    public final fExamAnsweredStudentList fragment;
    // 0 sends START, any other value sends STOP
    public final int kind;

    public ExamStatusClickListener(fExamAnsweredStudentList fexamansweredstudentlist, int i) {
        this.kind = i;
        this.fragment = fexamansweredstudentlist;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            // Values are read on every tap, and a missing key is sent as an empty string.
            String str = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_CLASSROOM", "");
            String str2 = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_SUBJECT", "");
            String str3 = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_EXAMRELEASE_ID", "");
            String str4 = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_EXAM_ID", "");
            // The exam id is passed first, before classroom, subject and release id, which differs
            // from the order the values are read.
            AppUtils.sendStatusUpdate(this.fragment.requireActivity(), str4, str, str2, str3, "STOP");
            return;
        }
        String str5 = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_CLASSROOM", "");
        String str6 = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_SUBJECT", "");
        String str7 = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_EXAMRELEASE_ID", "");
        String str8 = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.getString("BHN_EXAM_ID", "");
        AppUtils.sendStatusUpdate(this.fragment.requireActivity(), str8, str5, str6, str7, "START");
    }
}
