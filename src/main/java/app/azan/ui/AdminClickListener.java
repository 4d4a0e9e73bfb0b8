/*
 * Handles taps on the admin tab. Each view gets a listener with a fixed index, and onClick
 * switches on that index. Depending on the index, it plays the registration guide through
 * AzanUtils, navigates with the activity's NavController, shares a text, or opens the student or
 * teacher screens through AppUtils. It reads host.globalPrefs and the host activity's userPrefs
 * when the tap happens. So it relies on AdminFragment having run onViewCreated and being attached
 * to a WhatsappMainActivity.
 */
package app.azan.ui;

import android.view.View;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import app.azan.util.AzanUtils;
import androidx.navigation.Navigation;
import util.AppUtils;

/**
 * index comes from AdminFragment.onViewCreated. 0 and 2 open the registration guide, 1 opens take
 * lesson, 3 shares the pin, 4 opens students, 6 opens classrooms, and any other value opens
 * teachers.
 */
public final class AdminClickListener implements View.OnClickListener {
    public final int index;
    public final AdminFragment host;

    public AdminClickListener(AdminFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Cases 0 and 2 make the same call, so the guide layout and its button behave
                // alike.
                AzanUtils.setPlayUrlAndNavigate(this.host.globalPrefs, "mosqueregistration", view, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
                return;
            case 1:
                // The controller comes from the activity's nav_host_fragment, not from the tapped
                // view, so getActivity() must be non-null at click time.
                Navigation.findNavController(this.host.getActivity(), R.id.nav_host_fragment).navigate(R.id.action_fHomepagewithtabs_to_fTakeLessonListOfflineIA, null);
                return;
            case 2:
                AzanUtils.setPlayUrlAndNavigate(this.host.globalPrefs, "mosqueregistration", view, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
                return;
            case 3:
                // substring needs the stored id to be at least two characters long, and the empty
                // default makes it throw StringIndexOutOfBoundsException. Example: the id AB1234
                // gives the mosque id AB1299.
                String userId = ((WhatsappMainActivity) host.getActivity()).userPrefs.getString("BHN_USER_ID", "");
                // The shared mosque id is the user id with its last two characters replaced by "99"
                String mosqueId = userId.substring(0, userId.length() - 2) + "99";
                StringBuilder builder = new StringBuilder("To hear Azan from ");
                builder.append(((WhatsappMainActivity) host.getActivity()).userPrefs.getString("BHN_USER_NAME", "")).append(": Please download PrayerCall app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as ");
                AzanUtils.shareText(host.getActivity(), builder.append(mosqueId).toString());
                return;
            case 4:
                AppUtils.openStudentScreen(this.host.getActivity(), "ADMIN", false);
                return;
            case 6:
                Navigation.findNavController(this.host.getActivity(), R.id.nav_host_fragment).navigate(R.id.action_fHomepagewithtabs_to_fClassroomList, null);
                return;
            default:
                AppUtils.openTeacherScreen(this.host.getActivity(), null, "ADMIN", false);
                return;
        }
    }
}
