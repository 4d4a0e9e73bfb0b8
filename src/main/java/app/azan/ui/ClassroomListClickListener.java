/*
 * Handles taps on the classroom list screen. Kind 0 pops the navigation back stack; any other kind
 * resets the classroom choice in the host WhatsappMainActivity's user preferences and then opens
 * the add-classroom screen.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.navigation.Navigation;
import app.azan.util.AzanUtils;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fClassroomList;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

public final class ClassroomListClickListener implements View.OnClickListener {

    public final fClassroomList fragment;
    // 0 goes back; any other value opens the screen for adding a classroom
    public final int kind;

    public ClassroomListClickListener(fClassroomList fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            SharedPreferences.Editor editor = ((WhatsappMainActivity) this.fragment.requireActivity()).userPrefs.edit();
            // Blanking the name and writing a fresh random id makes the add screen start from an
            // empty classroom instead of the last one tapped.
            editor.putString("CLASSROOMNAME_CLICKED", "").apply();
            editor.putString("CLASSROOMID_CLICKED", AzanUtils.generateRandomString()).apply();
            try {
                // An IllegalArgumentException from the controller lookup or the navigation is
                // swallowed, so the tap then simply does nothing.
                Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_fClassroomList_to_fAddClassroom, null);
            } catch (IllegalArgumentException e) {
            }
        } else {
            try {
                Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_fragment).popBackStack();
            } catch (IllegalArgumentException e) {
            }
        }
    }
}
