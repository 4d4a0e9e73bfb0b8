/*
 * Runs a yes/no screen: the two option layouts get WelcomeSignClickListener with indices 0 (yes)
 * and 1 (no). Unlike the other screens' option listeners, these get no fragment reference. The
 * help button gets FragmentViewClickListener code 7, and a global layout listener with code 11 is
 * attached to its view tree.
 */
package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.azan.ui.WelcomeSignClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltetor.nfa.R;

import layout.GlobalLayoutListener;

import handlers.FragmentViewClickListener;

public class fWelcomeQuestion2school extends Fragment {

    public LinearLayout yesLayout, noLayout;
    public FloatingActionButton chatHelpFab;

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
            return inflater.inflate(R.layout.fragment_f_welcome_question2school, container, false);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        yesLayout = view.findViewById(R.id.welcome2schoolyeslayout);
        noLayout = view.findViewById(R.id.welcome2schoolnolayout);

        chatHelpFab = view.findViewById(R.id.floating_action_button_chat_help);

        // The listener gets only the index, so any state it needs must come from the clicked view,
        // not from this fragment.
        yesLayout.setOnClickListener(new WelcomeSignClickListener(0));
        noLayout.setOnClickListener(new WelcomeSignClickListener(1));
        // Code 7 is the last of the help-button codes 4 to 7 used across these screens.
        chatHelpFab.setOnClickListener(new FragmentViewClickListener(this, 7, view));

        chatHelpFab.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(11, this));
    }
}
