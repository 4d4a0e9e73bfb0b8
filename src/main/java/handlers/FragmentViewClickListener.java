/*
 * Stores the fragment, kind and root view and, on a click, acts on kind alone. Kind 3 navigates
 * the root view's NavController to the fsignin destination. Any other kind opens the help chat
 * from the view that was clicked.
 */
package handlers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.azan.util.AzanUtils;

import in.soltetor.nfa.R;

/**
 * Kind-switch click listener of the sign-in and home screens (fragment, kind, root view). Kind 3 is
 * the "add teacher" button of fUserAddConfirmation: the new account signs in first (fsignin shows
 * the stored id and password). Every other kind is a chat-help FAB (2 home, 4 1_5school,
 * 5 1_5tuition, 6 1_6school, 7 2school, 8 2student, 9 2tuition, 10 3tuition), which opens the
 * WhatsApp help chat.
 */
public final class FragmentViewClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public final View root;

    public FragmentViewClickListener(Fragment fragment, int kind, View root) {
        this.fragment = fragment;
        this.kind = kind;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                try {
                    // navigate throws IllegalArgumentException when fsignin cannot be reached from
                    // the current destination; it is swallowed, so a repeated tap does nothing.
                    Navigation.findNavController(root).navigate(R.id.fsignin);
                } catch (IllegalArgumentException ignored) {
                }
                break;
            default:
                AzanUtils.openWhatsappChat(view);
                break;
        }
    }
}
