/*
 * Runs a second passcode entry screen built like fWelcomeQuestion1_5school, but with its own view
 * ids. It reads only the phone number, not the password, and leaves the host's login progress as
 * it is. Watchers with indices 0 to 4 go on the first five of six digit fields, all feeding the
 * fragment's passcodeBuilder. Continue uses ClickHandler code 14, help uses
 * FragmentViewClickListener code 6, and a global layout listener with code 10 is attached.
 */
package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.azan.ui.WelcomeQuestion16SchoolTextWatcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import app.listeners.ClickHandler;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import layout.GlobalLayoutListener;

import handlers.FragmentViewClickListener;

public class fWelcomeQuestion1_6school extends Fragment {

    /**
     * Read from the host's preferences in onViewCreated, defaulting to an empty string when
     * nothing is stored.
     */
    public String phoneNumber;

    public AppCompatButton continueButton;
    public FloatingActionButton chatHelpFab;

    public TextInputEditText passcode2Digit1, passcode2Digit2, passcode2Digit3, passcode2Digit4, passcode2Digit5, passcode2Digit6;

    /**
     * Final, created with the fragment and kept across view recreation; the watchers below get
     * this fragment and so can reach it.
     */
    public final StringBuilder passcodeBuilder = new StringBuilder();

    public fWelcomeQuestion1_6school() {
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
        return inflater.inflate(R.layout.fragment_f_welcome_question1_6school, container, false);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        // The cast requires AuthenticationFragmentWrapperActivity as host, as on the other screens
        // that read preferences.
        phoneNumber = ((AuthenticationFragmentWrapperActivity) getActivity()).preferences.getString("BHN_PHONE_NUMBER", "");
        TextInputEditText phoneNumberText = view.findViewById(R.id.signUpPhoneNumber);
        phoneNumberText.setText(phoneNumber);

        chatHelpFab = view.findViewById(R.id.floating_action_button_chat_help);

        continueButton = view.findViewById(R.id.passcodevalcontinue2);

        passcode2Digit1 = view.findViewById(R.id.pcode2letter1);
        passcode2Digit2 = view.findViewById(R.id.pcode2letter2);
        passcode2Digit3 = view.findViewById(R.id.pcode2letter3);
        passcode2Digit4 = view.findViewById(R.id.pcode2letter4);
        passcode2Digit5 = view.findViewById(R.id.pcode2letter5);
        passcode2Digit6 = view.findViewById(R.id.pcode2letter6);

        // Indices 0 to 4 match digit fields 1 to 5; the sixth field has no watcher, as on the
        // first passcode screen.
        passcode2Digit1.addTextChangedListener(new WelcomeQuestion16SchoolTextWatcher(this, 0));
        passcode2Digit2.addTextChangedListener(new WelcomeQuestion16SchoolTextWatcher(this, 1));
        passcode2Digit3.addTextChangedListener(new WelcomeQuestion16SchoolTextWatcher(this, 2));
        passcode2Digit4.addTextChangedListener(new WelcomeQuestion16SchoolTextWatcher(this, 3));
        passcode2Digit5.addTextChangedListener(new WelcomeQuestion16SchoolTextWatcher(this, 4));

        // Code 14 sets this continue apart from the first passcode screen's code 13, on the same
        // handler class.
        continueButton.setOnClickListener(new ClickHandler(14, this));

        chatHelpFab.setOnClickListener(new FragmentViewClickListener(this, 6, view));

        chatHelpFab.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(10, this));
    }

}
