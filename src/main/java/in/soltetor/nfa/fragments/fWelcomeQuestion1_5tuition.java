/*
 * Runs the tuition role screen: the admin and teacher layouts get TuitionWelcomeClickListener with
 * indices 0 and 1, and this fragment is passed so the listener can act on it. The help button gets
 * FragmentViewClickListener code 5, and a global layout listener with code 9 is attached to its
 * view tree.
 */
package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.azan.ui.TuitionWelcomeClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltetor.nfa.R;

import layout.GlobalLayoutListener;

import handlers.FragmentViewClickListener;

public class fWelcomeQuestion1_5tuition extends Fragment {
    /**
     * Public, and filled only once onViewCreated has run.
     */
    public LinearLayout adminLayout, teacherLayout;

    public FloatingActionButton chatHelpFab;

    public fWelcomeQuestion1_5tuition() {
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
        return inflater.inflate(R.layout.fragment_f_welcome_question1_5tuition, container, false);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        adminLayout = view.findViewById(R.id.welcome1_5tuitionadminlayout);
        teacherLayout = view.findViewById(R.id.welcome1_5tuitionteacherlayout);

        chatHelpFab = view.findViewById(R.id.floating_action_button_chat_help);

        // Index 0 stands for the admin choice and 1 for the teacher choice; the listener works
        // from these numbers.
        adminLayout.setOnClickListener(new TuitionWelcomeClickListener(this, 0));
        teacherLayout.setOnClickListener(new TuitionWelcomeClickListener(this, 1));
        chatHelpFab.setOnClickListener(new FragmentViewClickListener(this, 5, view));

        // Registered again on each view creation, because the view tree observer belongs to the
        // newly inflated view.
        chatHelpFab.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(9, this));
    }

}
