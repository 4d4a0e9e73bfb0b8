/*
 * Handles clicks on controls inside an exam list row. It reads the exam fields from the TextViews
 * that share the clicked view's parent, copies them into the activity's userPrefs under BHN_EXAM_
 * keys, and then acts on the action code fixed at construction. Action 0 stores a subset of the
 * fields and calls AppUtils.sendExamQuestionsRequest. Any other action stores every row field and
 * navigates with R.id.action_fExamList_to_fAddExam. The holder supplies only the activity, because
 * all texts come from the view hierarchy and not from the holder's view fields.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import androidx.navigation.Navigation;

import util.AppUtils;

public final class ExamClickListener implements View.OnClickListener {
    public final int action;
    public final ExamListViewHolder holder;

    public ExamClickListener(final ExamListViewHolder holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // The action is fixed when the listener is created, so one row can carry listeners with
        // different actions on different controls.
        switch (action) {
            case 0:
                // The clicked view must sit directly inside the row layout, because each field is
                // looked up by id in that parent; a missing id yields null and the getText call
                // below would then throw.
                final ViewGroup row = (ViewGroup) v.getParent();
                final TextView esi = row.findViewById(R.id.exam_esi);
                final TextView id = row.findViewById(R.id.exam_id);
                final TextView examclass = row.findViewById(R.id.exam_class);
                final TextView subject = row.findViewById(R.id.exam_subject);
                final TextView chapter = row.findViewById(R.id.exam_chapter);
                final TextView title = row.findViewById(R.id.exam_title);
                final TextView starttime = row.findViewById(R.id.exam_starttime);
                final TextView srlnum = row.findViewById(R.id.exam_srlnum);
                final TextView endtime = row.findViewById(R.id.exam_endtime);
                final TextView teachername = row.findViewById(R.id.exam_teachername);
                // holder.activity must be a WhatsappMainActivity or this cast throws
                // ClassCastException; userPrefs is that activity's preferences field.
                final SharedPreferences.Editor editor = ((WhatsappMainActivity) this.holder.activity).userPrefs.edit();


                // apply records the edits made so far in memory at once and writes them to disk
                // asynchronously, so readers of userPrefs see these values immediately.
                editor.putString("BHN_EXAM_ESI", esi.getText().toString());
                editor.apply();
                editor.putString("BHN_EXAM_ID", id.getText().toString());
                editor.apply();
                editor.putString("BHN_EXAM_CLASS", examclass.getText().toString());
                editor.apply();
                editor.putString("BHN_EXAM_SUBJECT", subject.getText().toString());
                editor.apply();

                editor.putString("BHN_EXAM_TEACHER_NAME", teachername.getText().toString());
                editor.apply();

                // Class, subject and id are the same row texts just stored; the remaining
                // arguments are fixed: the tag EXAMQANDA, an empty string and Author.
                AppUtils.sendExamQuestionsRequest(this.holder.activity, "EXAMQANDA", examclass.getText().toString(), subject.getText().toString(), id.getText().toString(), "", "Author");
                return;
            default:
                // Every action value other than 0 lands here, including negative values.
                final ViewGroup rowView = (ViewGroup) v.getParent();
                final TextView rid = rowView.findViewById(R.id.exam_id);
                final TextView rexamclass = rowView.findViewById(R.id.exam_class);
                final TextView rsubject = rowView.findViewById(R.id.exam_subject);
                final TextView rchapter = rowView.findViewById(R.id.exam_chapter);
                final TextView rtitle = rowView.findViewById(R.id.exam_title);
                final TextView rstarttime = rowView.findViewById(R.id.exam_starttime);
                final TextView rsrlnum = rowView.findViewById(R.id.exam_srlnum);
                final TextView rendtime = rowView.findViewById(R.id.exam_endtime);
                final TextView rtname = rowView.findViewById(R.id.exam_teachername);
                final SharedPreferences.Editor prefsEditor = ((WhatsappMainActivity) this.holder.activity).userPrefs.edit();
                // These keys overwrite whatever an earlier click stored, so userPrefs reflects the
                // last clicked row; BHN_EXAM_ESI is not written in this branch, so an earlier
                // value under that key remains.
                prefsEditor.putString("BHN_EXAM_ID", rid.getText().toString());
                prefsEditor.apply();
                prefsEditor.putString("BHN_EXAM_CLASS", rexamclass.getText().toString());
                prefsEditor.apply();
                prefsEditor.putString("BHN_EXAM_SUBJECT", rsubject.getText().toString());
                prefsEditor.apply();
                prefsEditor.putString("BHN_EXAM_CHAPTER", rchapter.getText().toString());
                prefsEditor.apply();
                prefsEditor.putString("BHN_EXAM_TITLE", rtitle.getText().toString());
                prefsEditor.apply();
                prefsEditor.putString("BHN_EXAM_START_TIME", rstarttime.getText().toString());
                prefsEditor.apply();
                prefsEditor.putString("BHN_EXAM_SRLNUM", rsrlnum.getText().toString());
                prefsEditor.apply();
                prefsEditor.putString("BHN_EXAM_END_TIME", rendtime.getText().toString());
                prefsEditor.apply();
                prefsEditor.putString("BHN_EXAM_TEACHER_NAME", rtname.getText().toString());
                prefsEditor.apply();

                // navigate throws IllegalArgumentException when the action is not available from
                // the current destination; it is caught and ignored, so the prefs stay written and
                // the screen does not change.
                try {
                    Navigation.findNavController(holder.activity, R.id.nav_host_fragment).navigate(R.id.action_fExamList_to_fAddExam, null);
                } catch (IllegalArgumentException ignored) {
                }
        }
    }
}
