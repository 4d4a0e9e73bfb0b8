/*
 * Handles the three buttons of a student's exam answer chat, chosen by action. Action 0 hides the
 * keyboard and shows a toast. Action 1 prepares an image capture: it writes a file name and
 * capture flags to the host activity's userPrefs, then opens MainActivity. Any other value sends
 * the typed answer as a JSON body whose fields are each AES-encrypted. The body is posted through
 * the shared Volley queue with AnswerSentListener and LicenseRequestHandler attached. Values
 * written here (fileName, pendingAnswer, questionId) are stored on the fragment, so they stay
 * visible to it after the click.
 */
package app.azan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import data.DataStore;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fExamStudentViewChatViewFormAnswer;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.Date;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.license.LicenseRequestHandler;

import media.AnswerSentListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.azan.util.AzanUtils;
import app.azan.util.JsonPostRequest;

/**
 * Holds only the target fragment and the action, both fixed at construction.
 */
public final class StudentExamChatClickListener implements View.OnClickListener {

    public final fExamStudentViewChatViewFormAnswer fragment;
    public final int action;

    public StudentExamChatClickListener(final fExamStudentViewChatViewFormAnswer fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (action) {
            case 0:
                fragment.formView.hideKeyboard();
                fragment.showToast("Emoji Icon Clicked");
                break;
            case 1:
                fragment.formView.hideKeyboard();
                // This random suffix is used only in the file name; the send path draws a new one.
                final String uniqueSuffix = fragment.generateRandomString();
                // The name is the user id, a random UUID, the unique suffix and ".webp". If no
                // user id is stored, the name starts with the UUID.
                fragment.fileName = fragment.preferences.getString("BHN_USER_ID", "") + UUID.randomUUID().toString() + uniqueSuffix + ".webp";
                // nextAnswerNumber supplies the serial stored as BHN_EXAM_SRLNUM, the same source
                // the send path uses for its serial.
                final String srlNum = fragment.nextAnswerNumber();
                // This cast requires the fragment to be hosted by WhatsappMainActivity, or a
                // ClassCastException is thrown.
                SharedPreferences.Editor editor = ((WhatsappMainActivity) fragment.requireActivity()).userPrefs.edit();
                editor.putString("BHN_EXAM_SRLNUM", srlNum);
                // Each apply commits what the editor holds so far, so all five writes land even
                // though they are applied one at a time. The in-memory values are updated before
                // MainActivity starts.
                editor.apply();
                editor.putString("BHN_EXAM_IMAGECAPTURE_RESULT", "F");
                editor.apply();
                editor.putString("IS_IMAGE_CAPTURE", "Y");
                editor.apply();
                editor.putString("INPUT_FILE_NAME_FOR_IMAGE", fragment.fileName);
                editor.apply();
                editor.putString("BHN_PHOTO_ORIGIN", "EXAM");
                editor.apply();
                fragment.startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
                break;
            default:
                // The text is trimmed, and an empty answer is still sent; nothing here rejects
                // blank input.
                final String answerUnencrypted = fragment.formView.messageInput.getText().toString().trim();
                // The field is cleared before the request goes out, so after this point the text
                // exists only in answerUnencrypted.
                fragment.formView.messageInput.setText("");
                // The pending answer key is the current time in milliseconds followed by the
                // unique suffix, for example "1234567890123" plus the suffix.
                fragment.pendingAnswer = Long.valueOf(System.currentTimeMillis()).toString() + fragment.generateRandomString();
                final String numberInTheSet = String.valueOf(fragment.questionList.size() + 1);
                // The same key goes encrypted into field h and in plain form to
                // AnswerSentListener.
                final String answerKey = fragment.pendingAnswer;
                final String dateTime = DateFormat.getDateTimeInstance().format(new Date());
                // serialNumber likewise goes into field i and, in plain form, to the listener.
                final String serialNumber = fragment.nextAnswerNumber();
                final String elapsedSeconds = "0";
                // Elapsed time is fixed at "0" for chat answers and goes through
                // formatSecondsAsTime before it is used in field m.
                String timeElapsed = AzanUtils.formatSecondsAsTime(elapsedSeconds);
                // The question id comes from the activity's preferences and is empty if never
                // stored. It is kept on the fragment and goes into both the payload and the
                // response handler.
                fragment.questionId = ((WhatsappMainActivity) fragment.requireActivity()).userPrefs.getString("BHN_QUESTIONID", "");
                final WhatsappMainActivity activity = (WhatsappMainActivity) fragment.requireActivity();
                final SharedPreferences activityPreferences = activity.userPrefs;
                // The progress indicator is shown before the request is built.
                activity.showProgress();
                final String origin = "MESSAGE";
                final String alertType = "Y";
                JSONObject jsonObject = new JSONObject();
                // Each field is encrypted on its own with the same key, under the single letter
                // names "a" to "m".
                try {
                    // Fields a to e carry the fragment's classroom, subject, exam, user and
                    // question ids. f is the stored BHN_USER_ID and g the answer text. h to k are
                    // the key, serial, alert type and origin, l is the exam release id and m the
                    // elapsed time.
                    jsonObject.put("a", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", fragment.classroomId));
                    jsonObject.put("b", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", fragment.subjectId));
                    jsonObject.put("c", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", fragment.examId));
                    jsonObject.put("d", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", fragment.userId));
                    jsonObject.put("e", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", fragment.questionId));
                    jsonObject.put("f", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", activityPreferences.getString("BHN_USER_ID", "")));
                    jsonObject.put("g", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", answerUnencrypted));
                    jsonObject.put("h", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", answerKey));
                    jsonObject.put("i", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", serialNumber));
                    jsonObject.put("j", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", alertType));
                    jsonObject.put("k", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", origin));
                    jsonObject.put("l", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", fragment.examReleaseId));
                    jsonObject.put("m", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", timeElapsed));
                } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                    // After the toast, execution still goes on to build and queue the request with
                    // the fields put so far.
                    AzanUtils.showErrorToast(fragment.requireActivity(), fragment.requireActivity().getString(R.string.error_creating_input_3_786));
                }
                jsonObject.toString();
                // The response handler gets the plain answer and ids, so it works without
                // decrypting the payload.
                final Request jsonObjectRequest = new JsonPostRequest(
                        "https://teacher.example/bhnaam?",
                        jsonObject, new AnswerSentListener(origin, fragment.requireActivity(), fragment.chatAdapter, fragment.classroomId, fragment.subjectId, fragment.examId, fragment.userId, fragment.questionId, answerKey, answerUnencrypted, serialNumber, alertType, timeElapsed, 3), new LicenseRequestHandler(fragment.requireActivity(), fragment.chatAdapter),
                        21);
                // A 100000 ms timeout with 0 retries and a 0 backoff multiplier, so Volley makes a
                // single attempt and waits up to 100 seconds.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 0.0F));
                // add sends the request asynchronously, so the click returns before any response
                // arrives.
                final RequestQueue queue = DataStore.getRequestQueue(fragment.requireActivity());
                queue.add(jsonObjectRequest);
                break;
        }
    }
}
