/*
 * Shows the user id and password stored under BHN_USER_ID and BHN_USER_PWD in the host activity's
 * preferences once the view exists, and gives the add-teacher button a click handler. The
 * preferences are taken from the activity in onCreate and read in onViewCreated, so the host must
 * be an AuthenticationFragmentWrapperActivity.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import handlers.FragmentViewClickListener;

public class fUserAddConfirmation extends Fragment {
    public SharedPreferences prefs;
    public TextView userIdText;
    public TextView passwordText;
    public Button addTeacherButton;
    public fUserAddConfirmation() {
        // Required empty public constructor
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
        // The object returned by getActivity() must be an AuthenticationFragmentWrapperActivity, or
        // this cast throws ClassCastException.
        prefs = ((AuthenticationFragmentWrapperActivity)getActivity()).preferences;
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_f_user_add_confirmation, container, false);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // These views are looked up through getActivity(), not the inflated view, so they must be
        // reachable from that hierarchy.
        userIdText = getActivity().findViewById(R.id.fragment_display_userid);
        passwordText = getActivity().findViewById(R.id.fragment_display_password);
        addTeacherButton = getActivity().findViewById(R.id.user_add_add_teacher_button);
        // A missing key falls back to the default given in each call.
        userIdText.setText(prefs.getString("BHN_USER_ID",""));
        passwordText.setText(prefs.getString("BHN_USER_PWD",""));
        // The listener receives this fragment, the code 3 and the fragment's inflated view, not
        // the activity's view.
        addTeacherButton.setOnClickListener(new FragmentViewClickListener(this, 3, view));
    }

}
