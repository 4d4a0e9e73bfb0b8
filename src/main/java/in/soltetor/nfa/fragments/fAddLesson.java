/*
 * Collects lesson details and posts them, in the same way as the exam form. onCreate keeps the
 * host activity's userPrefs. onViewCreated fills eight fields from any pending BHN_LESSONS_*
 * values, blanks those keys so each is used once, and wires AddLessonClickListener tags 0 to 4 to
 * the class, subject and chapter inputs and the two buttons. The static submitLesson validates
 * heading, subheading, chapter, class and subject in that order. A complete form is encrypted into
 * a JSON body and sent as one POST. Its endpoint depends on the action, and its reply is routed to
 * ActionResponseListener.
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

import app.azan.ui.AddLessonClickListener;

import app.azan.util.ActionResponseListener;
import app.azan.util.AzanUtils;
import app.azan.util.ClassroomResponseListener;
import app.azan.util.JsonPostRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

public class fAddLesson extends Fragment {
    public Button addLessonButton;
    public TextInputEditText lessonChapterInput;
    public TextInputEditText lessonClassInput;
    public TextInputEditText lessonHeadingInput;
    public TextInputEditText lessonIdInput;
    public TextInputEditText lessonSubheadingInput;
    public TextInputEditText lessonSubjectInput;
    /**
     * Read by onViewCreated for the prefill; submitLesson takes the user id from the activity's
     * userPrefs instead.
     */
    public SharedPreferences preferences;
    public Button saveLessonButton;
    public TextView srlNumView;
    public TextView teacherNameView;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        // preferences is set only here, so onViewCreated and submitLesson need onCreate to have run
        // first. The cast requires requireActivity() to give a WhatsappMainActivity.
        this.preferences = ((WhatsappMainActivity) requireActivity()).userPrefs;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_add_lesson, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.lessonIdInput = view.findViewById(R.id.add_lessons_id);
        this.lessonClassInput = view.findViewById(R.id.add_lessons_class);
        this.lessonSubjectInput = view.findViewById(R.id.add_lessons_subject);
        this.lessonChapterInput = view.findViewById(R.id.add_lessons_chapter);
        this.lessonHeadingInput = view.findViewById(R.id.add_lessons_heading);
        this.lessonSubheadingInput = view.findViewById(R.id.add_lessons_subheading);
        this.teacherNameView = view.findViewById(R.id.add_lessons_teachername);
        this.srlNumView = view.findViewById(R.id.add_lessons_srlnum);
        Button addButton = view.findViewById(R.id.add_lessons_button);
        this.saveLessonButton = view.findViewById(R.id.save_lessons_button);
        this.lessonClassInput.setOnClickListener(new AddLessonClickListener(this, 0));
        this.lessonSubjectInput.setOnClickListener(new AddLessonClickListener(this, 1));
        this.lessonChapterInput.setOnClickListener(new AddLessonClickListener(this, 2));
        // Only fields whose key holds a stored value are overwritten; the rest keep the layout's
        // text.
        if (this.preferences.getString("BHN_LESSONS_ID", "") != "") {
            this.lessonIdInput.setText(this.preferences.getString("BHN_LESSONS_ID", ""));
        }
        if (this.preferences.getString("BHN_LESSONS_CLASS", "") != "") {
            this.lessonClassInput.setText(this.preferences.getString("BHN_LESSONS_CLASS", ""));
        }
        if (this.preferences.getString("BHN_LESSONS_SUBJECT", "") != "") {
            this.lessonSubjectInput.setText(this.preferences.getString("BHN_LESSONS_SUBJECT", ""));
        }
        if (this.preferences.getString("BHN_LESSONS_CHAPTER", "") != "") {
            this.lessonChapterInput.setText(this.preferences.getString("BHN_LESSONS_CHAPTER", ""));
        }
        if (this.preferences.getString("BHN_LESSONS_HEADING", "") != "") {
            this.lessonHeadingInput.setText(this.preferences.getString("BHN_LESSONS_HEADING", ""));
        }
        if (this.preferences.getString("BHN_LESSONS_SUBHEADING", "") != "") {
            this.lessonSubheadingInput.setText(this.preferences.getString("BHN_LESSONS_SUBHEADING", ""));
        }
        if (this.preferences.getString("BHN_LESSONS_TEACHERNAME", "") != "") {
            this.teacherNameView.setText(this.preferences.getString("BHN_LESSONS_TEACHERNAME", ""));
        }
        if (this.preferences.getString("BHN_LESSONS_SRLNUM", "") != "") {
            this.srlNumView.setText(this.preferences.getString("BHN_LESSONS_SRLNUM", ""));
        }
        // All eight keys are blanked so a stored prefill appears only once. Each apply() commits
        // what the editor holds so far, asynchronously.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("BHN_LESSONS_ID", "");
        editor.apply();
        editor.putString("BHN_LESSONS_CLASS", "");
        editor.apply();
        editor.putString("BHN_LESSONS_SUBJECT", "");
        editor.apply();
        editor.putString("BHN_LESSONS_CHAPTER", "");
        editor.apply();
        editor.putString("BHN_LESSONS_HEADING", "");
        editor.apply();
        editor.putString("BHN_LESSONS_SUBHEADING", "");
        editor.apply();
        editor.putString("BHN_LESSONS_TEACHERNAME", "");
        editor.apply();
        editor.putString("BHN_LESSONS_SRLNUM", "");
        editor.apply();
        (this.addLessonButton = (Button) view.findViewById(R.id.add_lessons_button)).setOnClickListener(new AddLessonClickListener(this, 3));
        this.saveLessonButton.setOnClickListener(new AddLessonClickListener(this, 4));
    }

    /**
     * Validation order here is heading, subheading, chapter, class, subject. The first empty field
     * sets the message for the toast at the end, and no request is made. For example, heading
     * 'Intro' with an empty subheading shows the subheading message even if chapter, class and
     * subject are also empty.
     */
    public static void submitLesson(fAddLesson fragment, String action) {
        FragmentActivity activity;
        String message;
        fragment.addLessonButton.getText().toString();
        String lessonId = fragment.lessonIdInput.getText().toString();
        String lessonClass = fragment.lessonClassInput.getText().toString();
        String lessonSubject = fragment.lessonSubjectInput.getText().toString();
        String lessonChapter = fragment.lessonChapterInput.getText().toString();
        String heading = fragment.lessonHeadingInput.getText().toString();
        String subheading = fragment.lessonSubheadingInput.getText().toString();
        if (!AzanUtils.isMinLength(1, heading)) {
            activity = fragment.requireActivity();
            message = fragment.getString(R.string.valid_lessons_heading_786);
        } else if (!AzanUtils.isMinLength(1, subheading)) {
            activity = fragment.requireActivity();
            message = fragment.getString(R.string.valid_lessons_subheading_786);
        } else {
            if (AzanUtils.isMinLength(1, lessonChapter)) {
                if (!AzanUtils.isMinLength(1, lessonClass)) {
                    activity = fragment.requireActivity();
                    message = fragment.getString(R.string.valid_lessons_class_786);
                } else if (!AzanUtils.isMinLength(1, lessonSubject)) {
                    activity = fragment.requireActivity();
                    message = fragment.getString(R.string.valid_lessons_subject_786);
                } else {
                    FragmentActivity context = fragment.requireActivity();
                    WhatsappMainActivity whatsappMainActivity = (WhatsappMainActivity) context;
                    SharedPreferences userPreferences = whatsappMainActivity.userPrefs;
                    // Unlike submitExam, examListStale is not set here.
                    whatsappMainActivity.showProgress();
                    RequestQueue requestQueue = DataStore.getRequestQueue(context);
                    String endpoint;
                    // UPLOAD selects bhnvp. Any other action, SAVE or not, selects bhnvu.
                    if (action.equals("UPLOAD")) {
                        endpoint = "bhnvp";
                    } else {
                        action.equals("SAVE");
                        endpoint = "bhnvu";
                    }
                    // The URL is the base plus the endpoint plus a trailing '?', with nothing
                    // after it.
                    String url = String.format("%s?", "https://api.school-portal.example/".concat(endpoint));
                    JSONObject jsonBody = new JSONObject();
                    try {
                        // every field is sent encrypted with the shared key
                        String key = "YOUR_ENCRYPTION_KEY";
                        // Only id, subject and class are upper-cased and trimmed. Chapter (d) goes
                        // as typed, unlike the exam body. i carries the subheading, and there are
                        // no j or k keys, so teacher name and serial number are not sent.
                        jsonBody.put("a", AzanUtils.encryptAes(key, heading));
                        jsonBody.put("b", AzanUtils.encryptAes(key, "Basic"));
                        jsonBody.put("c", AzanUtils.encryptAes(key, "N"));
                        jsonBody.put("d", AzanUtils.encryptAes(key, lessonChapter));
                        jsonBody.put("e", AzanUtils.encryptAes(key, lessonId.toUpperCase().trim()));
                        jsonBody.put("f", AzanUtils.encryptAes(key, userPreferences.getString("BHN_USER_ID", "")));
                        jsonBody.put("g", AzanUtils.encryptAes(key, lessonSubject.toUpperCase().trim()));
                        jsonBody.put("h", AzanUtils.encryptAes(key, lessonClass.toUpperCase().trim()));
                        jsonBody.put("i", AzanUtils.encryptAes(key, subheading));
                    } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                        e.printStackTrace();
                        AzanUtils.showErrorToast(context, context.getString(R.string.erro_creating_input_14_786));
                    }
                    jsonBody.toString();
                    ((WhatsappMainActivity) context).showProgress();
                    // Here ClassroomResponseListener with tag 1 is used, not ErrorListener as in
                    // the exam form. action goes to ActionResponseListener.
                    ClassroomResponseListener errorListener = new ClassroomResponseListener(context, 1);
                    JsonPostRequest jsonPostRequest = new JsonPostRequest(url, jsonBody, new ActionResponseListener(context, action), errorListener, 1);
                    // One attempt with a 100-second timeout: retries are 0 and the backoff
                    // multiplier is 0.0.
                    jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 0.0f));
                    // Queued for asynchronous sending; the method returns before any response or
                    // error reaches the listeners.
                    requestQueue.add(jsonPostRequest);
                    return;
                }
            } else {
                activity = fragment.requireActivity();
                message = fragment.getString(R.string.valid_lessons_chapter_786);
            }
        }
        // Only failed checks reach this toast, and each such branch sets both activity and
        // message.
        AzanUtils.showErrorToast(activity, message);
    }
}
