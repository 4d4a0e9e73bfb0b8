/*
 * Keeps a subject's label in the activity's items list in step with the text typed into its row.
 * After every edit, afterTextChanged reads the row's subject id from the holder's titleView and
 * writes the new text into each ExamRecord with that key.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.adapter.ExamRecord;
import app.adapter.MultiChoiceViewHolder;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Subject-name field of a classroom-subject row (list_classroomsubject): writes the typed name
 * into the activity's ExamRecord whose key is the row's subject id.
 */
public final class SubjectNameWatcher implements TextWatcher {
    public final MultiChoiceViewHolder holder;
    public final TextView nameView;

    public SubjectNameWatcher(MultiChoiceViewHolder holder, TextView nameView) {
        this.holder = holder;
        this.nameView = nameView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The key is read on each change rather than at construction, so a recycled holder writes
        // to the subject it shows now.
        String key = holder.titleView.getText().toString();
        // There is no break, so every record with the key gets the label; if none matches, the
        // typed text is not stored.
        for (Object item : ((WhatsappMainActivity) holder.activity).items) {
            if (key.equals(((ExamRecord) item).key)) {
                ((ExamRecord) item).label = s.toString();
            }
        }
    }
}
