/*
 * Runs the first welcome screen: it links each option view to a click listener chosen by an
 * integer code, fills mosque suggestions, and logs a user in with an encrypted id. onCreate caches
 * the host activity's preferences and a "global" preferences file, and onViewCreated builds one
 * suggestion adapter that both autocomplete fields share. onResume reloads the suggestions and may
 * jump to the help chat, using the preferences and adapter set up earlier in the lifecycle. Login
 * runs through submitMosqueId, which copies mosqueId into userId, and then loginStudent, which
 * encrypts userId and the device id, puts them in a JSON body and queues the request. The
 * listeners get this fragment, so they can reach its public fields.
 */
package in.soltetor.nfa.fragments;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.azan.ui.HelpChatMessageListAction;
import app.azan.ui.PlaySourceClickListener;
import app.azan.ui.WelcomeOptionClickListener;
import app.azan.ui.HeaderedJsonRequest;
import app.azan.util.AzanUtils;
import app.callbacks.CallbackHandler;
import app.listeners.MosqueSuggestionAdapter;
import app.model.MosqueEntry;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import layout.GlobalLayoutListener;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import actions.ItemClickAction;

import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

import androidx.navigation.Navigation;

import data.DataStore;

/**
 * Every lifecycle method casts getActivity() to AuthenticationFragmentWrapperActivity, so any
 * other host activity fails with a ClassCastException when the fragment is created.
 */
public class fWelcomeQuestion1 extends Fragment {

    public LinearLayout welcomePageLayout, newSignupLayout, joinUranMasjidLayout, mosqueBannerLayout, schoolLayout, studentLayout, tuitionLayout;

    public FloatingActionButton floatingActionButton1, joinMosqueFab, chatHelpFab;
    public RelativeLayout questionLayout1, questionLayout2, questionLayout3, questionLayout4, questionLayout5;

    public CardView searchBarCard;

    public Button joinUranMasjidButton, mosqueBannerButton;

    public SharedPreferences appPreferences,globalPrefs;
    public MosqueSuggestionAdapter mosqueAdapter;
    /**
     * Raw list that the suggestion adapter is built over in onViewCreated; the same instance backs
     * both autocomplete fields.
     */
    public List mosqueList;
    public Button loginButton;
    /**
     * Starts empty; submitMosqueId overwrites it before loginStudent encrypts it, so a direct
     * loginStudent call without that step encrypts an empty string.
     */
    public String userId = "";

    // Stores the student selection and opens the student sign-in screen.
    public static void navigateToStudentSignIn(fWelcomeQuestion1 fragment, View view) {
        // Writes a fixed user id and then the STUDENT answer to the host's preferences; apply
        // updates the in-memory values at once and writes to disk in the background.
        SharedPreferences.Editor editor = ((AuthenticationFragmentWrapperActivity) fragment.getActivity()).preferences.edit();
        editor.putString("BHN_USER_ID", "1314140399");
        editor.apply();
        editor.putString("WELCOME_Q_1", "STUDENT");
        editor.apply();
        try {
            // NavController.navigate throws IllegalArgumentException when the current destination
            // has no such action, for example after a second quick tap, and that tap then does
            // nothing.
            Navigation.findNavController(view).navigate(R.id.action_fWelcomeQuestion1_to_fsigninStudent, null);
        } catch (IllegalArgumentException iae) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // globalPrefs is the private "global" file that every fetchMosques call in this class
        // gets.
        appPreferences = ((AuthenticationFragmentWrapperActivity) getActivity()).preferences;
        globalPrefs = getActivity().getSharedPreferences("global", Context.MODE_PRIVATE);

        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_f_welcome_question1, container, false);
    }

    @Override
    public void onViewCreated( final View view, Bundle savedInstanceState) {
        joinMosqueFab = view.findViewById(R.id.floating_action_join_mosque);
        mosqueBannerLayout = view.findViewById(R.id.mosqueregistrationbanner_layout);
        mosqueBannerButton = view.findViewById(R.id.mosqueregistrationbanner_button);
        loginButton = view.findViewById(R.id.loginbuttonnew);
        newSignupLayout = view.findViewById(R.id.new_signup_page);
        welcomePageLayout = view.findViewById(R.id.welcome_page1_relative_layout);
        TextView bringNewPageText = view.findViewById(R.id.bringNewPage);

        // WelcomeOptionClickListener chooses its action from the integer, and codes 0 to 13 are
        // each given to exactly one view in this method.
        bringNewPageText.setOnClickListener(new WelcomeOptionClickListener(this, 5));


        // The list and adapter must exist before fetchMosques runs, because the fetch is handed
        // the adapter. onResume later reuses this adapter.
        mosqueList = new ArrayList<>();
        mosqueAdapter = new MosqueSuggestionAdapter(getActivity(), mosqueList);
        AppUtils.fetchMosques(mosqueAdapter, getActivity(), globalPrefs);
        MaterialAutoCompleteTextView mosqueTV =  view.findViewById(R.id.mosqueAutoComplete);
        // A threshold of 1 shows suggestions as soon as one character is typed.
        mosqueTV.setThreshold(1);
        mosqueTV.setHint("Enter Mosque Name or City");
        mosqueTV.setHintTextColor(Color.GRAY);
        mosqueTV.setTextColor(Color.BLACK);
        mosqueTV.setSelected(true);
        mosqueTV.setAdapter(mosqueAdapter);

        // The second field shares the first field's adapter, so both offer the same entries, but
        // no hint is set for it here.
        MaterialAutoCompleteTextView mosqueTV1 =  view.findViewById(R.id.mosqueAutoComplete1);
        mosqueTV1.setThreshold(1);
        mosqueTV1.setTextColor(Color.BLACK);
        mosqueTV1.setSelected(true);
        mosqueTV1.setAdapter(mosqueAdapter);

        mosqueBannerLayout.setOnClickListener(new WelcomeOptionClickListener(this, 6));
        mosqueBannerButton.setOnClickListener(new WelcomeOptionClickListener(this, 7));
        loginButton.setOnClickListener(new WelcomeOptionClickListener(this, 8));
        joinMosqueFab.setOnClickListener(new WelcomeOptionClickListener(this, 9));


        joinUranMasjidButton = view.findViewById(R.id.join_uran_masjid_button);
        joinUranMasjidLayout = view.findViewById(R.id.join_uran_masjid);
        schoolLayout = view.findViewById(R.id.welcome1schoollayout);
        studentLayout = view.findViewById(R.id.welcome1studentlayout);
        tuitionLayout = view.findViewById(R.id.welcome1tuitionlayout);
        floatingActionButton1 = view.findViewById(R.id.welcome1questionlayout);
        chatHelpFab = view.findViewById(R.id.floating_action_button_chat_help);
        searchBarCard = view.findViewById(R.id.search_bar123);
        questionLayout1 = view.findViewById(R.id.welcome1questionrelativelayout);
        questionLayout2 = view.findViewById(R.id.welcome1questionrelativelayout2);
        questionLayout3 = view.findViewById(R.id.welcome1questionrelativelayout3);
        questionLayout4 = view.findViewById(R.id.welcome1questionrelativelayout4);
        questionLayout5 = view.findViewById(R.id.welcome1questionrelativelayout5);

        joinUranMasjidLayout.setOnClickListener(new WelcomeOptionClickListener(this, 10));

        joinUranMasjidButton.setOnClickListener(new WelcomeOptionClickListener(this, 11));

        schoolLayout.setOnClickListener(new WelcomeOptionClickListener(this, 12));
        studentLayout.setOnClickListener(new WelcomeOptionClickListener(this, 13));
        tuitionLayout.setOnClickListener(new WelcomeOptionClickListener(this, 0));

        questionLayout1.setOnClickListener(new WelcomeOptionClickListener(this, 1));
        floatingActionButton1.setOnClickListener(new WelcomeOptionClickListener(this, 2));
        // These listeners get the root view as well as the fragment, with indices 0 to 3 shared
        // with the chat button below.
        questionLayout2.setOnClickListener(new PlaySourceClickListener(this, view, 0));
        questionLayout3.setOnClickListener(new PlaySourceClickListener(this, view, 1));
        questionLayout4.setOnClickListener(new PlaySourceClickListener(this, view, 2));
        questionLayout5.setOnClickListener(new WelcomeOptionClickListener(this, 3));
        searchBarCard.setOnClickListener(new WelcomeOptionClickListener(this, 4));
        chatHelpFab.setOnClickListener(new PlaySourceClickListener(this, view, 3));

        // A global layout listener runs on every layout pass of the view tree until it is removed.
        // Codes 7 to 11 are given one per welcome fragment in these files.
        chatHelpFab.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(7, this));
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("b0", "onViewCreated: BEFORE IF 1234");
        // Read again on each resume, so a value written while the user was on another screen is
        // seen here.
        String storedUserId = ((AuthenticationFragmentWrapperActivity) getActivity()).preferences.getString("BHN_USER_ID", "");

        // Runs on each resume, on top of the fetch in onViewCreated, so coming back to this screen
        // reloads the suggestions.
        AppUtils.fetchMosques(mosqueAdapter, getActivity(), globalPrefs);

        // Ids longer than 7 characters skip the chat check. Example: the 10-character id stored by
        // navigateToStudentSignIn takes this branch, while the empty default (length 0) goes on to
        // the BHNOPENCHAT test.
        if (storedUserId.length() > 7) {
            String dummyMosque = String.valueOf(100305);

            storedUserId.substring(0, 6).equals(dummyMosque);

        } else if (((AuthenticationFragmentWrapperActivity) getActivity()).preferences.getString("BHNOPENCHAT", "N").equals("Y")) {
            Log.d("b0", "onViewCreated: INSIDE IF 1234");
            // The flag goes back to "N" before navigating, so later resumes of this fragment don't
            // open the chat again.
            SharedPreferences.Editor editor = ((AuthenticationFragmentWrapperActivity) getActivity()).preferences.edit();
            editor.putString("BHNOPENCHAT", "N");
            editor.apply();

            // An absent token yields an empty string, which is still passed to the chat action.
            String authToken = ((AuthenticationFragmentWrapperActivity) getActivity()).preferences.getString("BHN_TK", "");
            HelpChatMessageListAction action = new HelpChatMessageListAction(authToken);
            try {
                // getView() is set by onResume because onViewCreated has already run; a navigation
                // that fails with IllegalArgumentException is ignored, as in
                // navigateToStudentSignIn.
                Navigation.findNavController(getView()).navigate(action);
            } catch (IllegalArgumentException iae) {

            }
        }

    }

    public void loginStudent() throws UnsupportedEncodingException {

        String encryptedUserId = null, encryptedDeviceId = null;
        // ANDROID_ID from Settings.Secure stands for this device in the request.
        String myAndroidDeviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The device id is only encrypted once the first value succeeded
        try {
            // Both values are encrypted with the same key argument.
            encryptedUserId = AzanUtils.encryptAes("<ENCRYPTION_KEY>", userId);

            encryptedDeviceId = AzanUtils.encryptAes("<ENCRYPTION_KEY>", myAndroidDeviceId);

            Log.d("Service Calls", "LoginUser: PARAM4 encrypted");
        } catch (NoSuchAlgorithmException e) {
            // Each crypto failure prints its trace and shows a toast built from its own string
            // resource plus the exception text; the method then goes on and still sends the
            // request.
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(), getString(R.string.encrypt_ui_pwd_aa_1_786) + e.toString());
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(), getString(R.string.encrypt_ui_pwd_aa_2_786) + e.toString());
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(), getString(R.string.encrypt_ui_pwd_aa_3_786) + e.toString());
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(), getString(R.string.encrypt_ui_pwd_aa_4_786) + e.toString());
        } catch (BadPaddingException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(), getString(R.string.encrypt_ui_pwd_aa_5_786) + e.toString());
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(), getString(R.string.encrypt_ui_pwd_aa_6_786) + e.toString());
        }

        // If encryption threw, both values stay null. org.json's put with a null value removes the
        // key, so the request is still sent, just without "a" or "b".
        // Every login attempt uses the app's shared queue.
        RequestQueue queue = DataStore.getRequestQueue(getActivity());

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("a", encryptedUserId);
            jsonBody.put("b", encryptedDeviceId);
            Log.d("Service Calls", "LoginStudent: PARAM 1 & 2 set");

        } catch (JSONException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(getActivity(), getString(R.string.encrypt_input_for_user_login_786) + e.toString());
        }

        jsonBody.toString();

        // The body is sent with two handlers built from this fragment, with codes 13 and 8; the
        // request's result reaches the fragment only through them.
        Request request = new HeaderedJsonRequest(
                "https://functions.example/login?ekekek1", jsonBody,
                new CallbackHandler(13, this),
                new ItemClickAction(8, this),
                0
        );

        // 100000 ms timeout, 0 retries and a backoff multiplier of 0.0 give one attempt that waits
        // up to 100 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 0.0f));
        // Queueing returns at once; the method finishes before any reply arrives.
        queue.add(request);
    }


    // The fetched mosques and the chosen mosque's id, set by the option listeners.
    public List<MosqueEntry> mosques;
    /**
     * Empty until set; submitting while it is empty sends an encrypted empty id.
     */
    public String mosqueId = "";

    /**
     * The copy must come first, because loginStudent reads the userId field rather than taking a
     * parameter.
     */
    public void submitMosqueId() throws UnsupportedEncodingException {
        userId = mosqueId;
        loginStudent();
    }

    /**
     * Goes straight to navigateToStudentSignIn, so it also overwrites the stored user id and the
     * WELCOME_Q_1 answer.
     */
    public static void onHelpOptionClicked(fWelcomeQuestion1 fragment, View view) {
        navigateToStudentSignIn(fragment, view);
    }
}
