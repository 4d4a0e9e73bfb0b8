/*
 * Handles clicks on fsignup views, where the index given at construction decides the action. Index
 * 0 checks the sign-up form, stores the full phone number, and posts the encrypted fields through
 * Volley, with SessionManager handling the reply. Index 1 goes to the sign-in screen, and any
 * other index calls openWhatsappChat. The view stored at construction, not the clicked one, is
 * used for navigation and handed to SessionManager.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fsignup;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import androidx.navigation.Navigation;
import app.messaging.SessionManager;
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

public final class SignupClickListener implements View.OnClickListener {
  public final int index;
  public final fsignup fragment;
  /**
   * Captured at construction and used for navigation and by SessionManager. The clicked view
   * passed to onClick is not used.
   */
  public final View view;

  public SignupClickListener(fsignup fragment, View view, int index) {
    this.index = index;
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public final void onClick(View clicked) {
    switch (index) {
      case 0: {
        // Checks run in this order, with minimums of 3, 3 and 6 passed to isMinLength, and only
        // the first failure is shown. For example, with a valid name and locality "NY", the city
        // message appears.
        String institutionName = fragment.orgNameInput.getText().toString();
        String locality = fragment.localityInput.getText().toString();
        String email = fragment.emailInput.getText().toString();
        // The country code comes first, then the typed digits. For example, "+91" and "9876543210"
        // give "+919876543210". The emptiness check below tests the typed digits alone.
        String phoneNumber = fragment.countryCodePicker.getSelectedCountryCodeWithPlus() + fragment.phoneInput.getText().toString();
        FragmentActivity errorActivity;
        int messageId;
        if(!AzanUtils.isMinLength(3, institutionName)) {
          errorActivity = fragment.getActivity();
          messageId = R.string.valid_institituion_name_786;
        }
        else if(!AzanUtils.isMinLength(3, locality)) {
          errorActivity = fragment.getActivity();
          messageId = R.string.enter_valid_city_name_786;
        }
        else if(!AzanUtils.isMinLength(6, email)) {
          errorActivity = fragment.getActivity();
          messageId = R.string.enter_valid_email_786;
        }
        else {
          // The phone check is last. Passing it sends the request and returns, so only an empty
          // phone field reaches the phone message below.
          if(!TextUtils.isEmpty(fragment.phoneInput.getText())) {
            FragmentActivity activity = fragment.getActivity();
            // Throws ClassCastException unless the host is an
            // AuthenticationFragmentWrapperActivity, whose preferences are used for the phone and
            // token.
            AuthenticationFragmentWrapperActivity authActivity = (AuthenticationFragmentWrapperActivity)activity;
            SharedPreferences preferences = authActivity.preferences;
            authActivity.showLoginProgress();
            SharedPreferences.Editor editor = preferences.edit();
            // The number is saved before the request is sent, so it stays stored even if sign-up
            // fails.
            editor.putString("BHN_PHONE_NUMBER", phoneNumber);
            editor.apply();
            com.android.volley.RequestQueue requestQueue = data.DataStore.getRequestQueue(activity);
            JSONObject body = new JSONObject();
            // The stored BHN_TK value, or empty if none, which is then sent encrypted under key i.
            String token = preferences.getString("BHN_TK", "");
            // Every field is encrypted with its own key before it is sent.
            try {
              body.put("a", AzanUtils.encryptAes("ENCRYPTION_KEY_A_PLACEHOLDER", institutionName));
              body.put("b", AzanUtils.encryptAes("ENCRYPTION_KEY_B_PLACEHOLDER", institutionName));
              body.put("c", AzanUtils.encryptAes("ENCRYPTION_KEY_C_PLACEHOLDER", locality));
              body.put("d", AzanUtils.encryptAes("ENCRYPTION_KEY_D_PLACEHOLDER", ""));
              body.put("e", AzanUtils.encryptAes("ENCRYPTION_KEY_E_PLACEHOLDER", ""));
              body.put("f", AzanUtils.encryptAes("ENCRYPTION_KEY_F_PLACEHOLDER", ""));
              body.put("g", AzanUtils.encryptAes("ENCRYPTION_KEY_G_PLACEHOLDER", phoneNumber));
              body.put("h", AzanUtils.encryptAes("ENCRYPTION_KEY_H_PLACEHOLDER", email));
              body.put("i", AzanUtils.encryptAes("ENCRYPTION_KEY_I_PLACEHOLDER", token));
            }
            catch(JSONException | UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
              e.printStackTrace();
              AzanUtils.showErrorToast(activity, activity.getString(R.string.create_input_for_co_786));
            }

            // SessionManager receives the institution name, activity, preferences and stored view
            // for handling the server reply.
            SessionManager responseListener = new SessionManager(institutionName, activity, preferences, view);
            ErrorListener errorListener = new ErrorListener(activity, 4);
            com.android.volley.Request request = new JsonPostRequest("https://functions.example/bhnc?", body, responseListener, errorListener, 13);
            // 100-second timeout with no retries, so a slow server causes one failure rather than
            // a duplicate sign-up.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(100000, 0, 0.0F));
            requestQueue.add(request);
            return;
          }

          errorActivity = fragment.getActivity();
          messageId = R.string.enter_valid_phone_number_786;
        }

        AzanUtils.showErrorToast(errorActivity, fragment.getString(messageId));
        return;
      }
      case 1:
        try {
          // If the stored view's navigation controller cannot perform this action, the exception
          // is swallowed and the click does nothing.
          Navigation.findNavController(view).navigate(R.id.action_fsignup_to_fsignin, null);
        }
        catch(IllegalArgumentException ignored) {
          // Ignored when the navigation action cannot be performed from this view.
        }
        return;
      default:
        // Runs for index 2 and any other unmatched value, using the stored view.
        AzanUtils.openWhatsappChat(view);
        return;
    }
  }
}
