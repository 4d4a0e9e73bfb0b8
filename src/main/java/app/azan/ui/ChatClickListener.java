/*
 * Click handler for the help chat screen, with the action picked by the int given at construction.
 * Variant 0 hides the keyboard and shows a toast. Variant 1 stores a generated file name and flags
 * in shared preferences, then starts MainActivity. Any other variant sends the typed text.
 */
package app.azan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fHelpChatMessageList;
import app.azan.util.AzanUtils;

import java.util.UUID;

public final class ChatClickListener implements View.OnClickListener {
    public final int variant;
    public final fHelpChatMessageList fragment;

    public ChatClickListener(fHelpChatMessageList fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                fragment.mChatWidget.hideKeyboard();
                fragment.showToast("Emoji Icon Clicked");
                return;
            case 1:
                // When the storage permission check fails, only the error toast is shown, and no
                // preference is written.
                if (!fragment.checkStoragePermission()) {
                    AzanUtils.showErrorToast(fragment.requireActivity(), fragment.getString(R.string.permission_for_camera));
                    return;
                }
                fragment.mChatWidget.hideKeyboard();
                String randomSuffix = fragment.generateRandomString();
                // The name joins the stored BHN_USER_ID (empty when unset), a random UUID, the
                // generated suffix and ".webp", in that order; for example, user "u1" with suffix
                // "ab" gives "u1" + uuid + "ab.webp".
                fragment.mFileName = fragment.prefs.getString("BHN_USER_ID", "") + UUID.randomUUID().toString() + randomSuffix + ".webp";
                SharedPreferences.Editor edit = fragment.prefs.edit();
                edit.putString("IS_IMAGE_CAPTURE", "Y");
                edit.apply();
                SharedPreferences.Editor edit2 = fragment.prefs.edit();
                edit2.putString("INPUT_FILE_NAME_FOR_IMAGE", fragment.mFileName);
                edit2.apply();
                // The same editor is used again after its first apply, so the second apply commits
                // BHN_PHOTO_ORIGIN.
                edit2.putString("BHN_PHOTO_ORIGIN", "HELPCHAT");
                edit2.apply();
                fragment.startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
                return;
            default:
                // The text is trimmed and the field cleared before the upload; no check for empty
                // text is made here.
                String message = fragment.mChatWidget.messageInput.getText().toString().trim();
                fragment.mChatWidget.messageInput.setText("");
                fragment.uploadChatMessage(message, "0");
                return;
        }
    }
}
