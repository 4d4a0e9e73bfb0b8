package app.azan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fHelpChatMessageList;
import app.azan.util.AzanUtils;

import java.util.UUID;

/**
 * One click handler for three controls, chosen by variant: 0 is emoji, 1 is image capture, and any
 * other value sends the typed text.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final int variant;
    public final fHelpChatMessageList fragment;

    public ChatClickListener(fHelpChatMessageList fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String trim;
        fHelpChatMessageList _this = this.fragment;
        switch (this.variant) {
            case 0:
                _this.mChatWidget.hideKeyboard();
                _this.showToast("Emoji Icon Clicked");
                return;
            case 1:
                // Without storage permission only an error toast is shown and nothing is captured.
                if (!_this.checkStoragePermission()) {
                    AzanUtils.showErrorToast(_this.requireActivity(), _this.getString(R.string.permission_for_camera));
                    return;
                }
                _this.mChatWidget.hideKeyboard();
                String generateRandomString = _this.generateRandomString();
                // The name is built from the user id, a random UUID and a random string, ending in
                // ".webp". It is stored in prefs before MainActivity is launched.
                _this.mFileName = _this.prefs.getString("BHN_USER_ID", "") + UUID.randomUUID().toString() + generateRandomString + ".webp";
                SharedPreferences.Editor edit = _this.prefs.edit();
                edit.putString("IS_IMAGE_CAPTURE", "Y");
                edit.apply();
                SharedPreferences.Editor edit2 = _this.prefs.edit();
                edit2.putString("INPUT_FILE_NAME_FOR_IMAGE", _this.mFileName);
                edit2.apply();
                edit2.putString("BHN_PHOTO_ORIGIN", "HELPCHAT");
                edit2.apply();
                _this.startActivity(new Intent(_this.requireActivity(), MainActivity.class));
                return;
            default:
                // The text is trimmed and the field cleared before uploading; an empty result is
                // still passed on.
                trim = _this.mChatWidget.messageInput.getText().toString().trim();
                _this.mChatWidget.messageInput.setText("");
                _this.uploadChatMessage(trim, "0");
                return;
        }
    }
}
