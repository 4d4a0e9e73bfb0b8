package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

/**
 * Shows the teacher id and password stored in the host activity's preferences.
 */
public class fTeacherAddConfirmation extends Fragment {
    public SharedPreferences prefs;
    public TextView userIdText;
    public TextView passwordText;
    public fTeacherAddConfirmation() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
        // The object returned by requireActivity() must be an AuthenticationFragmentWrapperActivity, or
        // this cast throws ClassCastException.
        prefs = ((AuthenticationFragmentWrapperActivity)requireActivity()).preferences;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_f_teacher_add_confirmation, container, false);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // These views are looked up through requireActivity(), not the inflated view, so they must be
        // reachable from that hierarchy.
        userIdText = requireActivity().findViewById(R.id.fragment_display_teacher_userid);
        passwordText = requireActivity().findViewById(R.id.fragment_display_teacher_pwd);
        // Shows an empty string when either key has never been stored.
        userIdText.setText(prefs.getString("BHN_TEACHER_ID",""));
        passwordText.setText(prefs.getString("BHN_TEACHER_PWD",""));
    }
}
