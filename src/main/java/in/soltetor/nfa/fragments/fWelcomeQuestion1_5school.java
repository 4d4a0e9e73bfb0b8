/*
 * Runs a passcode entry screen. It shows the phone number stored in the host's preferences, hides
 * the host's login progress, and gives text watchers with indices 0 to 4 to the first five of six
 * digit fields. The watchers and the continue handler (ClickHandler code 13) get this fragment, so
 * they can reach the public digit fields, the shared passcodeBuilder and mode. The help button and
 * a global layout listener (code 8) are wired in the same way as on the other welcome screens.
 */
package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.azan.ui.WelcomeQuestion15SchoolTextWatcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import app.listeners.ClickHandler;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import layout.GlobalLayoutListener;

import handlers.FragmentViewClickListener;

public class fWelcomeQuestion1_5school extends Fragment {

    /**
     * Both are read from the host's preferences in onViewCreated and default to empty strings;
     * only phoneNumber is shown.
     */
    public String phoneNumber, password;

    public AppCompatButton continueButton;
    public FloatingActionButton chatHelpFab;

    public TextInputEditText passcodeDigit1, passcodeDigit2, passcodeDigit3, passcodeDigit4, passcodeDigit5, passcodeDigit6;

    /**
     * Final and created once per fragment instance, so it lasts for the fragment's life, not the
     * view's.
     */
    public final StringBuilder passcodeBuilder = new StringBuilder();

    // which screen the passcode continues to (set by the continue listener)
    public String mode = "";

    public fWelcomeQuestion1_5school() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_f_welcome_question1_5school, container, false);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        phoneNumber = ((AuthenticationFragmentWrapperActivity) getActivity()).preferences.getString("BHN_PHONE_NUMBER", "");
        password = ((AuthenticationFragmentWrapperActivity) getActivity()).preferences.getString("BHN_USER_PWD", "");
        ((AuthenticationFragmentWrapperActivity) getActivity()).hideLoginProgress();
        TextInputEditText phoneNumberText = view.findViewById(R.id.signUpPhoneNumber);
        // The field is filled on each view creation, so it always shows the currently stored
        // number.
        phoneNumberText.setText(phoneNumber);
        chatHelpFab = view.findViewById(R.id.floating_action_button_chat_help);

        continueButton = view.findViewById(R.id.passcodevalcontinue);

        passcodeDigit1 = view.findViewById(R.id.pcodeletter1);
        passcodeDigit2 = view.findViewById(R.id.pcodeletter2);
        passcodeDigit3 = view.findViewById(R.id.pcodeletter3);
        passcodeDigit4 = view.findViewById(R.id.pcodeletter4);
        passcodeDigit5 = view.findViewById(R.id.pcodeletter5);
        passcodeDigit6 = view.findViewById(R.id.pcodeletter6);

        // Each watcher gets its field's index; the sixth field has no watcher.
        passcodeDigit1.addTextChangedListener(new WelcomeQuestion15SchoolTextWatcher(this, 0));
        passcodeDigit2.addTextChangedListener(new WelcomeQuestion15SchoolTextWatcher(this, 1));
        passcodeDigit3.addTextChangedListener(new WelcomeQuestion15SchoolTextWatcher(this, 2));
        passcodeDigit4.addTextChangedListener(new WelcomeQuestion15SchoolTextWatcher(this, 3));
        passcodeDigit5.addTextChangedListener(new WelcomeQuestion15SchoolTextWatcher(this, 4));

        continueButton.setOnClickListener(new ClickHandler(13, this));

        // The help button gets code 4 and the root view; the other screens use 5, 6 and 7.
        chatHelpFab.setOnClickListener(new FragmentViewClickListener(this, 4, view));

        chatHelpFab.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(8, this));
    }


}
