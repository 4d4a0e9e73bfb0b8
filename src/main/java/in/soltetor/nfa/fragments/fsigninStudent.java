/*
 * Signs a student in by mosque. The input is an autocomplete box backed by a
 * MosqueSuggestionAdapter over the suggestions list, and AppUtils.fetchMosques is asked to fill
 * that adapter both when the view is created and on every resume. The login button gets
 * ClickHandler code 16 with this fragment, and loginStudent(String) is the public method that
 * builds the request: it AES-encrypts the mosque name and the device's Android ID and posts them
 * as keys a and b in a HeaderedJsonRequest. The reply goes to player.ProgressHelper with code 10
 * and the name, and errors go to ItemClickAction with code 9.
 */
package in.soltetor.nfa.fragments;

import actions.ItemClickAction;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import data.DataStore;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import util.AppUtils;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.listeners.MosqueSuggestionAdapter;
import app.model.MosqueEntry;
import app.listeners.ClickHandler;

import org.json.JSONException;
import org.json.JSONObject;

import app.azan.ui.HeaderedJsonRequest;

import app.azan.util.AzanUtils;

public class fsigninStudent extends Fragment {
    public Button loginButton;
    /**
     * This is the list handed to the adapter in onViewCreated; it stays null until then.
     */
    public List<MosqueEntry> suggestions;

    public SharedPreferences authPrefs;
    public SharedPreferences globalPrefs;

    public fsigninStudent() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
        // The cast throws ClassCastException under any other host activity type; authPrefs is
        // loaded here but read nowhere in this class.
        authPrefs = ((AuthenticationFragmentWrapperActivity) getActivity()).preferences;
        globalPrefs = getActivity().getSharedPreferences("global", Context.MODE_PRIVATE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fsigninstudent, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On the first show, onResume follows onViewCreated, so the adapter already exists here,
        // and the fetch runs twice: once from each callback.
        AppUtils.fetchMosques(suggestionAdapter, getActivity(), globalPrefs);
    }

    /**
     * Created in onViewCreated; onResume passes it to fetchMosques, so it must be set before the
     * fragment resumes.
     */
    public MosqueSuggestionAdapter suggestionAdapter;
    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        loginButton = root.findViewById(R.id.btn_login);

        suggestions = new ArrayList<>();
        suggestionAdapter = new MosqueSuggestionAdapter(getActivity(), suggestions);
        AppUtils.fetchMosques(suggestionAdapter, getActivity(), globalPrefs);
        // The input is a local variable, not a field, so loginStudent cannot read it; the mosque
        // name reaches that method only as its argument.
        MaterialAutoCompleteTextView emailInput = root.findViewById(R.id.input_email);
        // A threshold of 1 opens the suggestion list after the first typed character.
        emailInput.setThreshold(1);
        emailInput.setHint("Enter Mosque ID/Name or City");
        emailInput.setHintTextColor(Color.GRAY);
        emailInput.setTextColor(Color.BLACK);
        emailInput.setSelected(true);
        emailInput.setAdapter(suggestionAdapter);
        loginButton.setOnClickListener(new ClickHandler(16, this));
    }

    public String mosqueId;

    /**
     * Uses the name it is given rather than the input's text, and also passes the name unencrypted
     * to the response handler.
     */
    public final void loginStudent(String mosqueName) throws UnsupportedEncodingException {
        // Both values start as null, so a value that fails to encrypt is left out of the body,
        // because the JSONObject put call drops null values.
        String encryptedMosque = null, encryptedAndroidId = null;
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // If encrypting the name throws, the Android ID is never encrypted and both keys are
        // missing. The catch blocks below only report the failure, and the request is still built
        // and sent.
        try {
            encryptedMosque = AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER",  mosqueName);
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
            jsonBody.put("a", encryptedMosque);
            jsonBody.put("b", encryptedAndroidId);
            // Logs the encrypted values as they are placed in the body.
            Log.d("Service Calls", "LoginStudent: PARAM 1 & 2"+encryptedMosque+"|"+encryptedAndroidId);
        } catch (JSONException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(),
                    getString(in.soltetor.nfa.R.string.encrypt_input_for_user_login_786) + e.toString());
        }
        // The trailing 2 is passed to HeaderedJsonRequest unchanged; the response handler gets
        // this fragment, 10 and the plain mosque name.
        HeaderedJsonRequest request = new HeaderedJsonRequest("https://functions.example/bhnlfastd?ekekek1", jsonBody,
                new player.ProgressHelper(this, 10, mosqueName),
                new ItemClickAction(9, this), 2);
        int socketTimeout = 100000;
        // This is the same policy as in fsignin: a 100-second timeout, a single attempt and no
        // retries.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
                0f);
        request.setRetryPolicy(policy);
        // Sent asynchronously, so loginStudent returns before the handlers run.
        queue.add(request);
    }

}
