/*
 * Supplies the fragment for each of the four pages of a ViewPager2 home screen. Page 0 is always
 * the same fragment, and pages 1 to 3 depend on the userType string set on the adapter. Each call
 * to createFragment returns a new instance.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.azan.ui.AdminFragment;
import app.azan.ui.ChatSubjectListFragment;
import app.azan.ui.InviteFragment;

import in.soltetor.nfa.fragments.fHelp;
import in.soltetor.nfa.fragments.fSettings;
import in.soltetor.nfa.fragments.fTakeLessonListOfflineIA;

import ui.AudioRecorderFragment;

/**
 * Pages of the home tabs. Page 0 (the untitled home tab) is fHelp, whose rows and chat button use
 * fHomepagewithtabs' actions (About is its own destination, opened from the menu); pages 1 to 3 follow the tab
 * titles of the role in userType: SCHOOL admin/classroom/teach, TEACHER classroom/teach/practise,
 * STUDENT classroom/share/settings.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * Starts empty and is read each time a page is built, so it must be set before pages 1 to 3
     * are created to get a role-specific layout.
     */
    public String userType = "";

    public HomePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new fHelp();
        }
        // Only "SCHOOL" and "TEACHER" are matched exactly. Any other value, including the starting
        // empty string, gets the third set of pages.
        switch (userType) {
            case "SCHOOL":
                return position == 1 ? new AdminFragment() : position == 2 ? new ChatSubjectListFragment() : new fTakeLessonListOfflineIA();
            case "TEACHER":
                return position == 1 ? new ChatSubjectListFragment() : position == 2 ? new fTakeLessonListOfflineIA() : new AudioRecorderFragment();
            default:
                // In every branch, a position other than 1 or 2 gets the third fragment. For
                // example, position 3 with userType "TEACHER" gives an AudioRecorderFragment.
                return position == 1 ? new ChatSubjectListFragment() : position == 2 ? new InviteFragment() : new fSettings();
        }
    }

    @Override
    public int getItemCount() {
        // A fixed count of four pages, valid for every userType.
        return 4;
    }
}
