/*
 * Signs a user in with an id and a password. The fields are filled from the host activity's
 * preferences when the view is created and again on each resume. The login button gets
 * ClickHandler code 15 with this fragment, and loginUser(View) is the public method that builds
 * the request: it reads both fields, AES-encrypts them together with a stored token and the
 * device's Android ID, and posts them as keys a to d in a HeaderedJsonRequest on the shared Volley
 * queue. onCreate must run first, because onViewCreated, onResume and loginUser all read
 * authPrefs.
 */
package in.soltetor.nfa.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.callbacks.CallbackHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import data.DataStore;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import util.AppUtils;
import util.SignInResponseListener;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.listeners.ClickHandler;

import layout.GlobalLayoutListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.azan.ui.HeaderedJsonRequest;
import app.azan.ui.SignInClickListener;

import app.azan.util.AzanUtils;

public class fsignin extends Fragment {
    public Button loginButton, signUpButton;
    public EditText emailInput;
    public EditText passwordInput;

    /**
     * Taken from the host activity; holds the remembered id, password and token and the answer to
     * the first welcome question.
     */
    public SharedPreferences authPrefs;
    public SharedPreferences globalPrefs;

    public FloatingActionButton chatHelpButton;

    public fsignin() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // AuthenticationFragmentWrapperActivity.
        authPrefs = ((AuthenticationFragmentWrapperActivity) getActivity()).preferences;
        globalPrefs = getActivity().getSharedPreferences("global", Context.MODE_PRIVATE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fsignin, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refilling on every resume overwrites whatever was typed before the pause; a missing key
        // leaves the field empty.
        emailInput.setText(authPrefs.getString("BHN_USER_ID", ""));
        passwordInput.setText(authPrefs.getString("BHN_USER_PWD", ""));
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        // These four views are searched in the whole activity rather than in root, so their ids
        // must be unique across it; only the chat button is looked up under root.
        emailInput = getActivity().findViewById(R.id.input_email);
        passwordInput = getActivity().findViewById(R.id.input_password);
        loginButton = getActivity().findViewById(R.id.btn_login);
        signUpButton = getActivity().findViewById(R.id.sign_up_for_account_m);

        chatHelpButton = root.findViewById(R.id.floating_action_button_chat_help);
        emailInput.setText(authPrefs.getString("BHN_USER_ID", ""));
        passwordInput.setText(authPrefs.getString("BHN_USER_PWD", ""));
        // Only an exact stored value of TUITION hides sign-up; a missing key defaults to an empty
        // string, so the button stays visible and gets SignInClickListener code 0.
        if (authPrefs.getString("WELCOME_Q_1", "").equals("TUITION")) {
            signUpButton.setVisibility(View.GONE);
        } else  {
            signUpButton.setOnClickListener(new SignInClickListener(root, 0));
        }
        loginButton.setOnClickListener(new ClickHandler(15, this));
        // The chat button shares SignInClickListener with sign-up, and code 1 tells the two apart.
        chatHelpButton.setOnClickListener(new SignInClickListener(root, 1));
        ViewTreeObserver treeObserver = chatHelpButton.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(15, this));
    }

    /**
     * Set from the input fields on each loginUser call and kept on the fragment afterwards, where
     * code that holds this fragment can read them.
     */
    public String userId;
    public String password;

    /**
     * Must run after onViewCreated, because it reads both input fields. The root view is used only
     * by the response listener.
     */
    public final void loginUser(View root) throws UnsupportedEncodingException {
        userId = emailInput.getText().toString();
        password = passwordInput.getText().toString();
        AppUtils.logWarning(getActivity(), "user id " + userId, "not logged in ");
        AppUtils.logWarning(getActivity(), "Pass ****", "not logged in");
        Log.d("Service Calls", "LoginUser: USER AND PWD IS "+userId+":****");
        // Fields that fail to encrypt are sent as null (a, b) or empty (c, d)
        String encryptedUserId = null, encryptedPassword = null, encryptedToken = "", encryptedAndroidId = "";
        // A missing token falls back to an empty string, which is still passed to encryptAes.
        final String token = authPrefs.getString("BHN_TK", "");
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The four calls run in order inside one try, so the first failure skips the rest. For
        // example, if encrypting the password throws, the user id is already encrypted, b stays
        // null, and c and d stay empty.
        try {
            encryptedUserId = AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER",  userId);
            encryptedPassword = AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER",  password);
            encryptedToken = AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", token);
            encryptedAndroidId = AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", androidId);
            Log.d("Service Calls", "LoginUser: PARAM4 IS "+androidId+":"+encryptedAndroidId);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(),
                    getString(in.soltetor.nfa.R.string.encrypt_ui_pwd_aa_1_786) + e.toString());
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(),
                    getString(in.soltetor.nfa.R.string.encrypt_ui_pwd_aa_2_786) + e.toString());
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(),
                    getString(in.soltetor.nfa.R.string.encrypt_ui_pwd_aa_3_786) + e.toString());
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(),
                    getString(in.soltetor.nfa.R.string.encrypt_ui_pwd_aa_4_786) + e.toString());
        } catch (BadPaddingException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(),
                    getString(in.soltetor.nfa.R.string.encrypt_ui_pwd_aa_5_786) + e.toString());
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(),
                    getString(in.soltetor.nfa.R.string.encrypt_ui_pwd_aa_6_786) + e.toString());
        }
        RequestQueue queue = DataStore.getRequestQueue(getActivity());
        JSONObject jsonBody = new JSONObject();
        try {
            // The JSONObject put call drops a key whose value is null instead of storing it, so a
            // failed a or b is missing from the body rather than sent as null.
            jsonBody.put("a", encryptedUserId);
            jsonBody.put("b", encryptedPassword);
            jsonBody.put("c", encryptedToken);
            jsonBody.put("d", encryptedAndroidId);
        } catch (JSONException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(),
                    getString(in.soltetor.nfa.R.string.encrypt_input_for_user_login_786) + e.toString());
        }
        // A success goes to SignInResponseListener with this fragment, root and 7, and an error
        // goes to CallbackHandler with 14; the trailing 1 is passed to HeaderedJsonRequest
        // unchanged.
        HeaderedJsonRequest request = new HeaderedJsonRequest("https://functions.example/bhnlfanew?ekekek1", jsonBody,
                new SignInResponseListener(this, root, 7),
                new CallbackHandler(14, this), 1);
        // DefaultRetryPolicy takes the timeout in milliseconds, so 100000 is 100 seconds; with 0
        // retries and a backoff multiplier of 0f, the request is tried once and never resent.
        int socketTimeout = 100000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
                0f);
        request.setRetryPolicy(policy);
        // The queue sends the request asynchronously, so loginUser returns before any reply
        // arrives.
        queue.add(request);
    }

}
