/*
 * Action 0 navigates with action_fsignin_to_fsignup; any other value calls
 * AzanUtils.openWhatsappChat.
 */
package app.azan.ui;

import android.view.View;

import in.soltetor.nfa.R;
import androidx.navigation.Navigation;
import app.azan.util.AzanUtils;

public final class SignInClickListener implements View.OnClickListener {
    /**
     * Navigation and the chat call use this stored view, not the clicked view passed to onClick.
     */
    public final View view;
    public final int action;

    public SignInClickListener(View view,int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // An IllegalArgumentException from an action unknown at the current destination is
                // swallowed, and the screen stays as it is.
                try {
                    Navigation.findNavController(this.view).navigate(R.id.action_fsignin_to_fsignup, null);
                } catch (IllegalArgumentException e) {
                    // ignored
                }
                break;
            default: {

                AzanUtils.openWhatsappChat(this.view);
                break;
            }

        }
    }
}
