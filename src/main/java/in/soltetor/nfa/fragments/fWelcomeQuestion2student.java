/*
 * Shows a yes/no welcome question for students and sends each answer to a
 * WelcomeStudentClickListener, which gets 0 for the yes row and 1 for the no row. The layout is
 * inflated in onCreateView and wired only in onViewCreated, so the public layout and button fields
 * stay null until that second callback has run. The chat help button and a global layout listener
 * are attached as well, each with its own numeric code.
 */
package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import handlers.FragmentViewClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltetor.nfa.R;

import layout.GlobalLayoutListener;

import app.azan.ui.WelcomeStudentClickListener;

public class fWelcomeQuestion2student extends Fragment {
    public LinearLayout yesLayout, noLayout;

    public FloatingActionButton chatHelpButton;
    public fWelcomeQuestion2student() {
        // Required empty public constructor
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_f_welcome_question2student, container, false);
    }
    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        // Both ids must exist in fragment_f_welcome_question2student, or findViewById returns null
        // and the setOnClickListener calls below throw a NullPointerException.
        yesLayout = root.findViewById(R.id.welcome2studentyeslayout);
        noLayout = root.findViewById(R.id.welcome2studentnolayout);
        chatHelpButton = root.findViewById(R.id.floating_action_button_chat_help);
        yesLayout.setOnClickListener(new WelcomeStudentClickListener(0));
        noLayout.setOnClickListener(new WelcomeStudentClickListener(1));

        // The shared handler is given this fragment, code 8 and the root view together.
        chatHelpButton.setOnClickListener(new FragmentViewClickListener(this, 8, root));

        ViewTreeObserver treeObserver = chatHelpButton.getViewTreeObserver();
        // The listener is added to the button's view tree observer, so it is called on every
        // global layout pass of that tree and not just once; 12 is the code this screen passes.
        treeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(12, this));
    }
}
