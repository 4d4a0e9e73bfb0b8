package app.adapter;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import androidx.navigation.Navigation;

import util.AppUtils;

/**
 * action 0 stores part of the exam details and sends the "EXAMQANDA" request. Any other action
 * stores the full details and opens the add-exam screen.
 */
public final class ExamClickListener implements View.OnClickListener {
    public final int action;
    public final ExamListViewHolder holder;

    public ExamClickListener(final ExamListViewHolder holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0:
                // Every exam field is read from views found under the clicked view's parent. A
                // missing id yields null, and getText then throws NullPointerException.
                final ViewGroup genealogy = (ViewGroup) v.getParent();
                final TextView esi = genealogy.findViewById(R.id.exam_esi);
                final TextView id = genealogy.findViewById(R.id.exam_id);
                final TextView examclass = genealogy.findViewById(R.id.exam_class);
                final TextView subject = genealogy.findViewById(R.id.exam_subject);
                final TextView chapter = genealogy.findViewById(R.id.exam_chapter);
                final TextView title = genealogy.findViewById(R.id.exam_title);
                final TextView starttime = genealogy.findViewById(R.id.exam_starttime);
                final TextView srlnum = genealogy.findViewById(R.id.exam_srlnum);
                final TextView endtime = genealogy.findViewById(R.id.exam_endtime);
                final TextView teachername = genealogy.findViewById(R.id.exam_teachername);
                // The cast requires the hosting activity to expose userPrefs.
                final SharedPreferences.Editor ueMyEdit = ((WhatsappMainActivity) this.holder.activity).userPrefs.edit();


                // The same editor is reused. Each apply schedules an asynchronous write of all
                // edits made on it so far.
                ueMyEdit.putString("BHN_EXAM_ESI", (esi.getText().toString()));
                ueMyEdit.apply();
                ueMyEdit.putString("BHN_EXAM_ID", (id.getText().toString()));
                ueMyEdit.apply();
                ueMyEdit.putString("BHN_EXAM_CLASS", (examclass.getText().toString()));
                ueMyEdit.apply();
                ueMyEdit.putString("BHN_EXAM_SUBJECT", (subject.getText().toString()));
                ueMyEdit.apply();

                ueMyEdit.putString("BHN_EXAM_TEACHER_NAME", (teachername.getText().toString()));
                ueMyEdit.apply();

                // Class, subject and id come from the same row that was just stored in
                // preferences.
                AppUtils.sendExamQuestionsRequest(this.holder.activity, "EXAMQANDA", examclass.getText().toString(), subject.getText().toString(), id.getText().toString(), "", "Author");
                return;
            default:
                final ViewGroup relogine = (ViewGroup) v.getParent();
                final TextView rid = relogine.findViewById(R.id.exam_id);
                final TextView rexamclass = relogine.findViewById(R.id.exam_class);
                final TextView rsubject = relogine.findViewById(R.id.exam_subject);
                final TextView rchapter = relogine.findViewById(R.id.exam_chapter);
                final TextView rtitle = relogine.findViewById(R.id.exam_title);
                final TextView rstarttime = relogine.findViewById(R.id.exam_starttime);
                final TextView rsrlnum = relogine.findViewById(R.id.exam_srlnum);
                final TextView rendtime = relogine.findViewById(R.id.exam_endtime);
                final TextView rtname = relogine.findViewById(R.id.exam_teachername);
                // Unlike case 0, this stores chapter, title, times and serial number, but not
                // BHN_EXAM_ESI.
                final SharedPreferences.Editor uinfo = ((WhatsappMainActivity) this.holder.activity).userPrefs.edit();
                uinfo.putString("BHN_EXAM_ID", (rid.getText().toString()));
                uinfo.apply();
                uinfo.putString("BHN_EXAM_CLASS", (rexamclass.getText().toString()));
                uinfo.apply();
                uinfo.putString("BHN_EXAM_SUBJECT", (rsubject.getText().toString()));
                uinfo.apply();
                uinfo.putString("BHN_EXAM_CHAPTER", (rchapter.getText().toString()));
                uinfo.apply();
                uinfo.putString("BHN_EXAM_TITLE", (rtitle.getText().toString()));
                uinfo.apply();
                uinfo.putString("BHN_EXAM_START_TIME", (rstarttime.getText().toString()));
                uinfo.apply();
                uinfo.putString("BHN_EXAM_SRLNUM", (rsrlnum.getText().toString()));
                uinfo.apply();
                uinfo.putString("BHN_EXAM_END_TIME", (rendtime.getText().toString()));
                uinfo.apply();
                uinfo.putString("BHN_EXAM_TEACHER_NAME", (rtname.getText().toString()));
                uinfo.apply();

                try {
                    // An IllegalArgumentException from navigate is ignored, so a click where this
                    // action is unavailable does nothing.
                    Navigation.findNavController(holder.activity, R.id.nav_host_fragment).navigate(R.id.action_fExamList_to_fAddExam, null);
                } catch (IllegalArgumentException ignor) {
                }
        }
    }
}
