/*
 * Collects a new institution's name, locality, email and phone, with a country-code picker, and
 * leaves all handling to SignupClickListener. onViewCreated stores every input in a public field,
 * so a listener given this fragment and the root view can read them. The three buttons differ only
 * in the kind number they pass.
 */
package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.azan.ui.SignupClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;

import in.soltetor.nfa.R;

/**
 * Sign-up of a new school (institution): name, locality, email and phone. SignupClickListener 0
 * submits the form, 1 goes to sign-in and 2 (the chat FAB) opens the help chat.
 */
public class fsignup extends Fragment {
    /**
     * Public so that objects holding this fragment can read the inputs directly.
     */
    public EditText orgNameInput, localityInput, emailInput, phoneInput;
    public CountryCodePicker countryCodePicker;
    public Button signupButton, signInButton;
    public FloatingActionButton chatHelpButton;

    /**
     * The fragment framework recreates fragments through this no-argument constructor, so it must
     * remain.
     */
    public fsignup() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fsignup, container, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        orgNameInput = root.findViewById(R.id.input_org_name);
        localityInput = root.findViewById(R.id.input_locality);
        emailInput = root.findViewById(R.id.input_signup_email);
        phoneInput = root.findViewById(R.id.input_phone);
        countryCodePicker = root.findViewById(R.id.countryCode_picker);
        signupButton = root.findViewById(R.id.btn_signup);
        signInButton = root.findViewById(R.id.link_login);
        chatHelpButton = root.findViewById(R.id.floating_action_button_chat_help);
        // Listeners are set only after every field is assigned, so a click never finds a null
        // input.
        signupButton.setOnClickListener(new SignupClickListener(this, root, 0));
        signInButton.setOnClickListener(new SignupClickListener(this, root, 1));
        chatHelpButton.setOnClickListener(new SignupClickListener(this, root, 2));
    }

}
