/*
 * Handles the emoji, attach and send buttons of a teacher's exam question chat. Attach writes a
 * new image file name and capture flags to the host activity's userPrefs before opening
 * MainActivity. Send passes the trimmed text and a fresh message key to uploadQuestionMessage.
 */
package app.azan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.fragments.fExamTeacherViewChatViewFormQuestion;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.UUID;

/**
 * Click handling for the emoji, attach and send buttons of fExamTeacherViewChatViewFormQuestion.
 */
public final class TeacherExamChatClickListener implements View.OnClickListener {
    /**
     * action 0 is the emoji button, 1 the attach button, and any other value sends the typed
     * message.
     */
    public final int action;
    /**
     * Supplies the chat layout, preferences and random strings, and receives imageFileName and
     * messageKey.
     */
    public final fExamTeacherViewChatViewFormQuestion fragment;

    public TeacherExamChatClickListener(fExamTeacherViewChatViewFormQuestion fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // emoji icon
                fragment.chatLayout.hideKeyboard();
                fragment.showToast("Emoji Icon Clicked");
                break;
            case 1: // attach image: store the capture settings, then open MainActivity
                fragment.chatLayout.hideKeyboard();
                // This random string is drawn once and used only in the attachment name.
                String randomAttachmentName = fragment.generateRandomString();
                // The attachment name is the stored BHN_USER_ID, a random UUID and a random
                // string, ending in .webp. It is kept in imageFileName.
                fragment.imageFileName = fragment.preferences.getString("BHN_USER_ID", "") + UUID.randomUUID().toString() + randomAttachmentName + ".webp";
                // The cast requires the fragment to be hosted by WhatsappMainActivity, or a
                // ClassCastException is thrown.
                SharedPreferences.Editor attachEditor = ((WhatsappMainActivity) fragment.requireActivity()).userPrefs.edit();
                // The serial is one past the current contact count, so with 4 contacts it is
                // stored as "5".
                attachEditor.putString("BHN_EXAM_SRLNUM", String.valueOf(((WhatsappMainActivity) fragment.requireActivity()).contactList.size() + 1));
                // This apply persists the serial on its own. The second apply below persists the
                // entries written after it.
                attachEditor.apply();
                attachEditor.putString("BHN_EXAM_IMAGECAPTURE_RESULT", "F").putString("IS_IMAGE_CAPTURE", "Y");
                attachEditor.putString("INPUT_FILE_NAME_FOR_IMAGE", fragment.imageFileName);
                attachEditor.apply();
                Intent cameraIntent = new Intent(fragment.requireActivity(), MainActivity.class);
                // MainActivity starts after both applies, so the capture values are already in
                // memory when it opens.
                fragment.startActivity(cameraIntent);
                break;
            default: // send the typed message
                // Whitespace-only input trims to an empty string, and that empty string is still
                // sent.
                String messageBody = fragment.chatLayout.messageInput.getText().toString().trim();
                // The input is cleared before the upload starts, so the text survives only in
                // messageBody.
                fragment.chatLayout.messageInput.setText("");
                // Millisecond time followed by a random string: 1234 and "ab" give "1234ab".
                fragment.messageKey = Long.valueOf(System.currentTimeMillis()).toString() + fragment.generateRandomString();
                // Uses the same contact-count-plus-one serial as the attach path.
                fragment.uploadQuestionMessage(messageBody, "Y", String.valueOf(((WhatsappMainActivity) fragment.requireActivity()).contactList.size() + 1), fragment.messageKey, "MESSAGE", "0");
                break;
        }
    }
}
