/*
 * Collects exam details in a form and sends them to the server. onCreate keeps the host activity's
 * userPrefs. onViewCreated binds the fields and copies any pending BHN_EXAM_* values from those
 * prefs into them, then blanks all nine keys so each stored value is shown only once. It also
 * wires AddExamClickListener, with tags 0 to 4, to the class, subject and chapter inputs and the
 * two buttons. The static submitExam checks the fields in a fixed order and toasts the first
 * missing one. When every checked field is filled, it encrypts each field into a JSON body and
 * queues a single POST whose endpoint depends on the action string.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

import data.DataStore;

import handlers.ErrorListener;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.azan.ui.AddExamClickListener;

import app.azan.util.AzanUtils;
import app.azan.util.ExamResponseHandler;
import app.azan.util.JsonPostRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

public class fAddExam extends Fragment {
    public Button addExamButton;
    public TextInputEditText examChapterInput;
    public TextInputEditText examClassInput;
    public TextView examEndTimeView;
    public TextInputEditText examIdInput;
    public TextInputEditText examStartTimeInput;
    public TextInputEditText examSubjectInput;
    public TextInputEditText examTitleInput;
    /**
     * Shared by onViewCreated and submitExam; submitExam still reads BHN_USER_ID through the
     * activity's userPrefs.
     */
    public SharedPreferences preferences;
    public Button saveExamButton;
    public TextView srlNumView;
    public TextView teacherNameView;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        // preferences is set only here, so onViewCreated and submitExam need onCreate to have run
        // first. The cast requires requireActivity() to give a WhatsappMainActivity.
        this.preferences = ((WhatsappMainActivity) requireActivity()).userPrefs;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_add_exam, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.examIdInput = view.findViewById(R.id.add_exam_id);
        this.examClassInput = view.findViewById(R.id.add_exam_class);
        this.examSubjectInput = view.findViewById(R.id.add_exam_subject);
        this.examChapterInput = view.findViewById(R.id.add_exam_chapter);
        this.examTitleInput = view.findViewById(R.id.add_exam_title);
        this.examStartTimeInput = view.findViewById(R.id.add_exam_starttime);
        this.examEndTimeView = view.findViewById(R.id.add_exam_endtime);
        this.srlNumView = view.findViewById(R.id.add_exam_srlnum);
        this.teacherNameView = view.findViewById(R.id.add_exam_teachername);
        Button addButton = view.findViewById(R.id.add_exam_button);
        this.saveExamButton = view.findViewById(R.id.save_exam_button);
        this.examClassInput.setOnClickListener(new AddExamClickListener(this, 0));
        this.examSubjectInput.setOnClickListener(new AddExamClickListener(this, 1));
        this.examChapterInput.setOnClickListener(new AddExamClickListener(this, 2));
        // Each field whose key holds a stored value is filled from it; the others keep the
        // layout's own text.
        if (this.preferences.getString("BHN_EXAM_ID", "") != "") {
            this.examIdInput.setText(this.preferences.getString("BHN_EXAM_ID", ""));
        }
        if (this.preferences.getString("BHN_EXAM_CLASS", "") != "") {
            this.examClassInput.setText(this.preferences.getString("BHN_EXAM_CLASS", ""));
        }
        if (this.preferences.getString("BHN_EXAM_SUBJECT", "") != "") {
            this.examSubjectInput.setText(this.preferences.getString("BHN_EXAM_SUBJECT", ""));
        }
        if (this.preferences.getString("BHN_EXAM_CHAPTER", "") != "") {
            this.examChapterInput.setText(this.preferences.getString("BHN_EXAM_CHAPTER", ""));
        }
        if (this.preferences.getString("BHN_EXAM_TITLE", "") != "") {
            this.examTitleInput.setText(this.preferences.getString("BHN_EXAM_TITLE", ""));
        }
        if (this.preferences.getString("BHN_EXAM_START_TIME", "") != "") {
            this.examStartTimeInput.setText(this.preferences.getString("BHN_EXAM_START_TIME", ""));
        }
        if (this.preferences.getString("BHN_EXAM_END_TIME", "") != "") {
            this.examEndTimeView.setText(this.preferences.getString("BHN_EXAM_END_TIME", ""));
        }
        if (this.preferences.getString("BHN_EXAM_SRLNUM", "") != "") {
            this.srlNumView.setText(this.preferences.getString("BHN_EXAM_SRLNUM", ""));
        }
        if (this.preferences.getString("BHN_EXAM_TEACHER_NAME", "") != "") {
            this.teacherNameView.setText(this.preferences.getString("BHN_EXAM_TEACHER_NAME", ""));
        }
        // Blanking the keys after reading makes the prefill one-shot: the next view starts from
        // the layout defaults unless new values are stored first. Each apply() writes
        // asynchronously and commits everything put into the editor so far.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("BHN_EXAM_ID", "");
        editor.apply();
        editor.putString("BHN_EXAM_CLASS", "");
        editor.apply();
        editor.putString("BHN_EXAM_SUBJECT", "");
        editor.apply();
        editor.putString("BHN_EXAM_CHAPTER", "");
        editor.apply();
        editor.putString("BHN_EXAM_TITLE", "");
        editor.apply();
        editor.putString("BHN_EXAM_START_TIME", "");
        editor.apply();
        editor.putString("BHN_EXAM_END_TIME", "");
        editor.apply();
        editor.putString("BHN_EXAM_TEACHER_NAME", "");
        editor.apply();
        editor.putString("BHN_EXAM_SRLNUM", "");
        editor.apply();
        (this.addExamButton = (Button) view.findViewById(R.id.add_exam_button)).setOnClickListener(new AddExamClickListener(this, 3));
        this.saveExamButton.setOnClickListener(new AddExamClickListener(this, 4));
    }

    /**
     * Static and handed the fragment whose fields it reads. The checks run in the order title,
     * start time, end time, chapter, class, subject. The first empty field picks its message and
     * skips to the single toast at the end. For example, a filled title with an empty start time
     * shows only the start-time message, whatever the other fields hold, and sends nothing.
     */
    public static void submitExam(fAddExam fragment, String action) {
        FragmentActivity activity;
        String message;
        // The button text is read before any field is checked; a null addExamButton would throw
        // here.
        fragment.addExamButton.getText().toString();
        String examId = fragment.examIdInput.getText().toString();
        String examClass = fragment.examClassInput.getText().toString();
        String examSubject = fragment.examSubjectInput.getText().toString();
        String examChapter = fragment.examChapterInput.getText().toString();
        String examTitle = fragment.examTitleInput.getText().toString();
        String startTime = fragment.examStartTimeInput.getText().toString();
        String endTime = fragment.examEndTimeView.getText().toString();
        String teacherName = fragment.teacherNameView.getText().toString();
        if (!AzanUtils.isMinLength(1, examTitle)) {
            activity = fragment.requireActivity();
            message = fragment.getString(R.string.valid_exam_title_786);
        } else {
            if (AzanUtils.isMinLength(1, startTime)) {
                if (AzanUtils.isMinLength(1, endTime)) {
                    if (!AzanUtils.isMinLength(1, examChapter)) {
                        activity = fragment.requireActivity();
                        message = fragment.getString(R.string.valid_exam_chapter_786);
                    } else if (!AzanUtils.isMinLength(1, examClass)) {
                        activity = fragment.requireActivity();
                        message = fragment.getString(R.string.valid_exam_class_786);
                    } else if (!AzanUtils.isMinLength(1, examSubject)) {
                        activity = fragment.requireActivity();
                        message = fragment.getString(R.string.valid_exam_subject_786);
                    } else {
                        FragmentActivity context = fragment.requireActivity();
                        WhatsappMainActivity whatsappMainActivity = (WhatsappMainActivity) context;
                        SharedPreferences userPreferences = whatsappMainActivity.userPrefs;
                        // examListStale is set before the request is queued. showProgress runs both here
                        // and again just before sending.
                        whatsappMainActivity.showProgress();
                        whatsappMainActivity.examListStale = true;
                        RequestQueue requestQueue = DataStore.getRequestQueue(context);
                        String endpoint;
                        // UPLOAD selects bhnep. Every other action, SAVE, SAVEFROMCHAT or any
                        // other string, selects bhneu, because the inner checks do not change the
                        // endpoint.
                        if (action.equals("UPLOAD")) {
                            endpoint = "bhnep";
                        } else {
                            if (!action.equals("SAVE")) {
                                action.equals("SAVEFROMCHAT");
                            }
                            endpoint = "bhneu";
                        }
                        // The request URL is the base, then the endpoint, then a trailing '?',
                        // with no query parameters appended.
                        String url = String.format("%s?", "https://api.school-portal.example/".concat(endpoint));
                        JSONObject jsonBody = new JSONObject();
                        try {
                            // every field is sent encrypted with the shared key
                            String key = "YOUR_ENCRYPTION_KEY";
                            // Chapter, id, subject and class are upper-cased and trimmed before
                            // encryption; title, times and teacher name go as typed. b and c carry
                            // fixed values, and f is the stored user id, empty when none is saved.
                            // For example, a class typed as ' 10a ' is sent encrypted as '10A'.
                            jsonBody.put("a", AzanUtils.encryptAes(key, examTitle));
                            jsonBody.put("b", AzanUtils.encryptAes(key, "Basic"));
                            jsonBody.put("c", AzanUtils.encryptAes(key, "N"));
                            jsonBody.put("d", AzanUtils.encryptAes(key, examChapter.toUpperCase().trim()));
                            jsonBody.put("e", AzanUtils.encryptAes(key, examId.toUpperCase().trim()));
                            jsonBody.put("f", AzanUtils.encryptAes(key, userPreferences.getString("BHN_USER_ID", "")));
                            jsonBody.put("g", AzanUtils.encryptAes(key, examSubject.toUpperCase().trim()));
                            jsonBody.put("h", AzanUtils.encryptAes(key, examClass.toUpperCase().trim()));
                            jsonBody.put("i", AzanUtils.encryptAes(key, startTime));
                            jsonBody.put("j", AzanUtils.encryptAes(key, endTime));
                            jsonBody.put("k", AzanUtils.encryptAes(key, teacherName));
                        } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                            AzanUtils.showErrorToast(context, context.getString(R.string.error_132_786));
                        }
                        jsonBody.toString();
                        ((WhatsappMainActivity) context).showProgress();
                        ErrorListener errorListener = new ErrorListener(context, 2);
                        // The response handler is given the action string and the activity, and
                        // ErrorListener handles request failures. The method itself never sees the
                        // reply.
                        JsonPostRequest jsonPostRequest = new JsonPostRequest(url, jsonBody, new ExamResponseHandler(action, context, 0), errorListener, 2);
                        // A 100000 ms timeout, 0 retries and a 0.0 backoff multiplier give the
                        // server one attempt of up to 100 seconds.
                        jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 0.0f));
                        // Volley sends the request asynchronously, so the return right after
                        // happens before any reply arrives.
                        requestQueue.add(jsonPostRequest);
                        return;
                    }
                } else {
                    activity = fragment.requireActivity();
                    message = fragment.getString(R.string.valid_exam_end_time_78);
                }
            } else {
                activity = fragment.requireActivity();
                message = fragment.getString(R.string.valid_exam_start_time_786);
            }
        }
        // Reached only through a failed check; each of those paths sets both activity and message.
        AzanUtils.showErrorToast(activity, message);
    }
}
