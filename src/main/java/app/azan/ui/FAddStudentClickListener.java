/*
 * One click handler shared by many views of the fAddStudent screen, where the index chosen at
 * construction decides the action. The actions are: going to the player screen with a mode string
 * chosen by the BHN_W role, checking and submitting a new student record as an encrypted JSON POST
 * through Volley, sharing an invitation text that carries the mosque id, or opening a time picker
 * for one input. The time picker is only opened for users who are not students. Reading the input
 * fields and preferences relies on the fragment's state. The submit and share paths cast the host
 * activity to WhatsappMainActivity, so they need that activity to be the host.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fAddStudent;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import app.azan.util.AzanUtils;
import app.azan.util.JsonPostRequest;
import handlers.ErrorListener;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class FAddStudentClickListener implements View.OnClickListener {
  /**
   * Values 0 to 8 have their own case, and any other value runs the default branch.
   */
  public final int index;
  public final fAddStudent fragment;

  public FAddStudentClickListener(fAddStudent fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override // android.view.View$OnClickListener
  public final void onClick(View view) {
    switch (index) {
      case 0:
        // Students go to the azan player, everyone else to the azan time setup.
        if(fragment.globalPreferences.getString("BHN_W", "").equals("STUDENT")) {
          // Both roles use the same navigation action. Only the string stored through
          // activityPreferences differs.
          AzanUtils.setPlayUrlAndNavigate(fragment.activityPreferences, "hearazan", view, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
        }
        else {
          AzanUtils.setPlayUrlAndNavigate(fragment.activityPreferences, "setupazantime", view, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
        }
        return;
      // Checks fields in a fixed order: student id (from studentUserIdInput), name, email, phone,
      // then class. Each check passes 1 as the minimum to isMinLength. Only the first failure is
      // reported: with name and email both empty, only the name message appears.
      case 1: {
        fragment.studentIdInput.getText().toString();
        String studentName = fragment.studentNameInput.getText().toString();
        String studentClass = fragment.studentClassInput.getText().toString();
        String email = fragment.studentEmailInput.getText().toString();
        String phone = fragment.studentPhoneInput.getText().toString();
        String studentId = fragment.studentUserIdInput.getText().toString();
        fragment.confirmButton.getText().toString();

        // Set by whichever check fails and shown once at the end of the case. The success path
        // returns before reaching that point.
        FragmentActivity errorActivity;
        int messageId;
        if(!AzanUtils.isMinLength(1, studentId)) {
          errorActivity = fragment.getActivity();
          messageId = R.string.valid_student_id_786;
        }
        else if(!AzanUtils.isMinLength(1, studentName)) {
          errorActivity = fragment.getActivity();
          messageId = R.string.valid_student_name_786;
        }
        else if(!AzanUtils.isMinLength(1, email)) {
          errorActivity = fragment.getActivity();
          messageId = R.string.valid_email_pwd_786;
        }
        else if(!AzanUtils.isMinLength(1, phone)) {
          errorActivity = fragment.getActivity();
          messageId = R.string.valid_phone_num_786;
        }
        else {
          // Class is checked last and inside this branch, so a passing check sends the request and
          // returns, and only a failing one falls through to the class message.
          if(AzanUtils.isMinLength(1, studentClass)) {
            FragmentActivity activity = fragment.getActivity();
            SharedPreferences globalPreferences = fragment.globalPreferences;
            // Throws ClassCastException if the host activity is not a WhatsappMainActivity.
            // userPrefs is read from it for the user id below.
            WhatsappMainActivity mainActivity = (WhatsappMainActivity)activity;
            SharedPreferences userPrefs = mainActivity.userPrefs;
            mainActivity.showProgress();
            com.android.volley.RequestQueue requestQueue = data.DataStore.getRequestQueue(activity);
            JSONObject body = new JSONObject();
            mainActivity.showProgress();
            // Every field is encrypted before it is sent.
            try {
              // Keys a to f carry name, email, class, student id, the stored BHN_USER_ID (empty if
              // absent) and phone.
              body.put("a", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", studentName));
              body.put("b", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", email));
              body.put("c", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", studentClass));
              body.put("d", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", studentId));
              body.put("e", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", userPrefs.getString("BHN_USER_ID", "")));
              body.put("f", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", phone));
            }
            catch(JSONException | UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
              e.printStackTrace();
              AzanUtils.showErrorToast(activity, activity.getString(R.string.error_creating_input_ta_1_786));
            }

            body.toString();
            // The listener gets the plain values and both preference stores, so it can use them
            // when the server replies.
            azan.AzanTimesSavedListener responseListener = new azan.AzanTimesSavedListener();
            responseListener.activity = activity;
            responseListener.globalPreferences = globalPreferences;
            responseListener.studentId = studentId;
            responseListener.studentName = studentName;
            responseListener.email = email;
            responseListener.phone = phone;
            responseListener.studentClass = studentClass;
            responseListener.userPrefs = userPrefs;
            // Network or server errors go to ErrorListener, which is bound to this activity.
            ErrorListener errorListener = new ErrorListener(activity, 5);
            com.android.volley.Request request = new JsonPostRequest("https://functions.example/bhnma?", body, responseListener, errorListener, 18);
            // Volley timeout of 100,000 ms (100 s), zero retries and a backoff multiplier of 0, so
            // a slow reply fails once instead of being resent.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(100000, 0, 0.0F));
            // The request runs asynchronously. The method returns at once and the listeners handle
            // the outcome later.
            requestQueue.add(request);
            return;
          }
          errorActivity = fragment.getActivity();
          messageId = R.string.valid_student_class_786;
        }

        // The message is resolved through the fragment, so the fragment must still be attached.
        AzanUtils.showErrorToast(errorActivity, fragment.getString(messageId));
        return;
      }
      // The text is a fixed prefix, the stored BHN_MASJID_NAME (empty if absent), fixed
      // instructions, and BHN_USER_ID passed through replaceSuffixWith99. For example, with masjid
      // name X, the text starts "To hear Azan from X:".
      case 2: {
        StringBuilder builder = new StringBuilder("To hear Azan from ");
        // requireActivity() throws IllegalStateException if the fragment is detached, while
        // getActivity() on the next lines would return null instead.
        builder.append(((WhatsappMainActivity)fragment.requireActivity()).userPrefs.getString("BHN_MASJID_NAME", "")).append(
            ": Please download PrayerCall app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as ");
        String message = builder.append(AzanUtils.replaceSuffixWith99(((WhatsappMainActivity)fragment.getActivity()).userPrefs.getString("BHN_USER_ID", "")))
            .toString();
        AzanUtils.shareText(fragment.getActivity(), message);
        return;
      }
      // Builds and shares exactly the same text as case 2.
      case 3: {
        StringBuilder builder = new StringBuilder("To hear Azan from ");
        builder.append(((WhatsappMainActivity)fragment.requireActivity()).userPrefs.getString("BHN_MASJID_NAME", "")).append(
            ": Please download PrayerCall app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as ");
        String message = builder.append(AzanUtils.replaceSuffixWith99(((WhatsappMainActivity)fragment.getActivity()).userPrefs.getString("BHN_USER_ID", "")))
            .toString();
        AzanUtils.shareText(fragment.getActivity(), message);
        return;
      }
      // Cases 4 to 8 each open the time picker for a different input. For a STUDENT role the click
      // does nothing.
      case 4:
        if(!fragment.globalPreferences.getString("BHN_W", "").equals("STUDENT")) {
          fAddStudent.showTimePicker(fragment, fragment.studentUserIdInput);
        }
        return;
      case 5:
        if(!fragment.globalPreferences.getString("BHN_W", "").equals("STUDENT")) {
          fAddStudent.showTimePicker(fragment, fragment.studentNameInput);
        }
        return;
      case 6:
        if(!fragment.globalPreferences.getString("BHN_W", "").equals("STUDENT")) {
          fAddStudent.showTimePicker(fragment, fragment.studentEmailInput);
        }
        return;
      case 7:
        if(!fragment.globalPreferences.getString("BHN_W", "").equals("STUDENT")) {
          fAddStudent.showTimePicker(fragment, fragment.studentPhoneInput);
        }
        return;
      case 8:
        if(!fragment.globalPreferences.getString("BHN_W", "").equals("STUDENT")) {
          fAddStudent.showTimePicker(fragment, fragment.studentClassInput);
        }
        return;
      default:
        // Makes the same role-based choice as case 0, but stores the string through appPreferences
        // rather than activityPreferences.
        if(fragment.globalPreferences.getString("BHN_W", "").equals("STUDENT")) {
          AzanUtils.setPlayUrlAndNavigate(fragment.appPreferences, "hearazan", view, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
        }
        else {
          AzanUtils.setPlayUrlAndNavigate(fragment.appPreferences, "setupazantime", view, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
        }
        return;
    }
  }
}
