/*
 * Shows the admin tab. onCreateView records ADMIN as the current tab in the activity's userPrefs
 * and inflates the layout. onViewCreated then loads the default shared preferences into
 * globalPrefs and gives each of seven views its own AdminClickListener. The listeners read
 * globalPrefs through their host reference, so it must be set before any listener can fire, and
 * the order inside onViewCreated ensures this. The fragment expects to live inside
 * WhatsappMainActivity, because both it and its listeners cast getActivity() to that type.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import androidx.preference.PreferenceManager;

/**
 * Admin tab. onViewCreated wires its views to AdminClickListener, and each index there must match
 * the switch in that class.
 */
public class AdminFragment extends Fragment {
    /**
     * Holds the application context's default preferences. It is set in onViewCreated and read by
     * AdminClickListener cases 0 and 2.
     */
    public SharedPreferences globalPrefs;
    public LinearLayout mosqueRegistrationLayout;
    public LinearLayout takeLessonLayout;
    public CardView sharePinCard;
    public LinearLayout maintainStudentLayout;
    public LinearLayout maintainTeacherLayout;
    public Button mosqueRegistrationButton;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ((WhatsappMainActivity) getActivity()).userPrefs.edit().putString("CURRENT_TAB", "ADMIN").apply();
        return layoutInflater.inflate(R.layout.fragment_f_admin, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Loaded first, so it is in place before the listeners below are attached.
        this.globalPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        this.takeLessonLayout = view.findViewById(R.id.admin_linearlayout_takelesson);
        LinearLayout uploadStatusLayout = view.findViewById(R.id.admin_linearlayout_uploadstatus);
        LinearLayout maintainClassroomLayout = view.findViewById(R.id.admin_linearlayout_maintainclassroom);
        this.maintainStudentLayout = view.findViewById(R.id.admin_linearlayout_maintainstudent);
        this.maintainTeacherLayout = view.findViewById(R.id.admin_linearlayout_maintainteacher);
        LinearLayout maintainLessonsLayout = view.findViewById(R.id.admin_linearlayout_maintainlessons);
        this.sharePinCard = view.findViewById(R.id.sharePinNumber);
        LinearLayout congratsLayout = view.findViewById(R.id.admin_congrats);
        this.mosqueRegistrationLayout = view.findViewById(R.id.mosqueregistrationguide_layout);
        this.mosqueRegistrationButton = view.findViewById(R.id.mosqueregistrationguide_button);
        this.mosqueRegistrationLayout.setOnClickListener(new AdminClickListener(this, 0));
        this.takeLessonLayout.setOnClickListener(new AdminClickListener(this, 1));
        this.mosqueRegistrationButton.setOnClickListener(new AdminClickListener(this, 2));
        this.sharePinCard.setOnClickListener(new AdminClickListener(this, 3));
        this.maintainStudentLayout.setOnClickListener(new AdminClickListener(this, 4));
        // AdminClickListener has no case for index 5, so this view reaches its default branch.
        this.maintainTeacherLayout.setOnClickListener(new AdminClickListener(this, 5));
        maintainClassroomLayout.setOnClickListener(new AdminClickListener(this, 6));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle baseBundle = this.getArguments();
        if (baseBundle != null) {
            baseBundle.getString("param1");
            this.getArguments().getString("param2");
        }
    }

}
