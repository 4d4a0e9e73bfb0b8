package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import clicks.FragmentClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltetor.nfa.R;

import observers.GlobalLayoutListener;

import app.azan.ui.WelcomeTuitionNextClickListener;

public class fWelcomeQuestion3tuition extends Fragment {
    public LinearLayout yesLayout, noLayout;

    public FloatingActionButton chatHelpButton;
    public fWelcomeQuestion3tuition() {
        // Required empty public constructor
    }
    @Override
    public final void D(Bundle b) {
        super.D(b);
        if (w != null) {
            String param1 = w.getString("param1");
            String param2 = w.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_f_welcome_question3tuition, container, false);
    }
    @Override
    public final void Q(View root) {
        yesLayout = root.findViewById(R.id.welcome3tuitionyeslayout);
        noLayout = root.findViewById(R.id.welcome3tuitionnolayout);
        chatHelpButton = root.findViewById(R.id.floating_action_button_chat_help);

        yesLayout.setOnClickListener(new WelcomeTuitionNextClickListener(this, 0));
        noLayout.setOnClickListener(new WelcomeTuitionNextClickListener(this, 1));

        chatHelpButton.setOnClickListener(new FragmentClickListener(this, 10, root));

        ViewTreeObserver vto1 = chatHelpButton.getViewTreeObserver();
        vto1.addOnGlobalLayoutListener(new GlobalLayoutListener(14, this));
    }
}
