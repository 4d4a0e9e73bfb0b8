/*
 * Handles clicks on the controls of an audio chat row by walking up from the clicked view to find
 * the row's chatmessage text. It then acts through the holder's activity and shared preferences:
 * it saves a play URL, uploads a local recording, opens a viewer activity, or navigates to a
 * full-screen image. The holder supplies both the activity and the preferences, and the activity
 * is cast to WhatsappMainActivity wherever it is needed.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.azan.util.AzanUtils;
import app.azan.util.BaseFeatureActivity;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import androidx.navigation.Navigation;

/**
 * action selects the behavior. 0 stores the row's message and shows the busy indicator. 1 depends on the
 * icon tag. Any other value opens a full-screen image chosen by the current tab.
 */
public final class AudioPlayClickListener implements View.OnClickListener {
    public final int action;
    public final AudioViewHolder holder;

    public AudioPlayClickListener(final AudioViewHolder holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0:
                // Expects the clicked view's direct parent to contain the chatmessage view,
                // otherwise getText throws NullPointerException.
                final ViewGroup row = (ViewGroup) v.getParent();
                TextView chatmessage = row.findViewById(R.id.chatmessage);
                // The preferences edited here are the holder's own. After saving, holder.activity
                // is cast to WhatsappMainActivity, so a different host throws ClassCastException
                // only after the text has been stored.
                final SharedPreferences.Editor editor = this.holder.prefs.edit();
                // The message text is saved as "BHN_PLAY_URL" before the busy indicator shows. apply
                // writes asynchronously.
                editor.putString("BHN_PLAY_URL", chatmessage.getText().toString());
                editor.apply();

                ((WhatsappMainActivity) holder.activity).showProgress();

                // The crypto helpers declare several checked exceptions, which are only printed.
                // The click ends normally either way, and a missing BHN_USER_ID is passed as the
                // empty string.
                try {
                    AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", "DUMMY");
                    AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", this.holder.prefs.getString("BHN_USER_ID", ""));

                } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }

                return;
            case 1:
                // The tag must be an Integer holding a drawable id. Any other tag type throws
                // ClassCastException.
                int iconId = (Integer) v.getTag();
                // The row's text views are looked up two levels above the icon, not in its direct
                // parent.
                ViewGroup rowParent = (ViewGroup) v.getParent().getParent();
                chatmessage = rowParent.findViewById(R.id.chatmessage);
                TextView chatkey = rowParent.findViewById(R.id.chatkey);
                String azanUrl = chatmessage.getText().toString();
                // chatkey must exist in that grandparent view, or this line throws
                // NullPointerException before either branch runs.
                chatkey.getText().toString();

                ViewGroup parent = (ViewGroup) v.getParent();
                // Any icon other than the drop-up arrow opens BaseFeatureActivity with the message
                // text as "URL". Only the drop-up arrow goes on past this branch.
                if (iconId != R.drawable.ic_baseline_arrow_drop_up_24) {
                    // This is the same view group as rowParent, so url reads the same chatmessage
                    // text as azanUrl.
                    ViewGroup grandParent = (ViewGroup) parent.getParent();
                    chatmessage = grandParent.findViewById(R.id.chatmessage);
                    String url = chatmessage.getText().toString();

                    Intent intent = new Intent(holder.activity, BaseFeatureActivity.class);
                    intent.putExtra("URL", url);
                    holder.activity.startActivity(intent);

                    return;
                }
                Activity activity = holder.activity;
                // Local recordings live in the OnlineAzan folder under the app's external files
                // directory.
                String folder = new File(activity.getApplicationContext().getExternalFilesDir(null), "/OnlineAzan").getAbsolutePath();
                // The file name is everything after the last '/'. For example, "chat/abc.mp3"
                // gives "abc.mp3", and text with no '/' is used whole because lastIndexOf returns
                // -1.
                String filename = azanUrl.substring(azanUrl.lastIndexOf('/') + 1, azanUrl.length());
                // The local file of the message goes up to the chat folder of the storage bucket.
                AzanUtils.initTransferUtility(activity).upload("chat/" + filename, new File(folder, filename));
                return;
            // Any action other than 0 and 1 comes here. The chatmessage view must be in the
            // clicked view's direct parent, and holder.activity must be a WhatsappMainActivity.
            default:
                // The message text is stored as imageUrl before navigating.
                chatmessage = ((ViewGroup) v.getParent()).findViewById(R.id.chatmessage);

                ((WhatsappMainActivity) holder.activity).imageUrl = chatmessage.getText().toString();

                // imageUrl has already been set before this point, even when currentTab matches
                // none of the three tabs.
                try {

                    // The navigation action depends on currentTab, and an unmatched tab does
                    // nothing. An IllegalArgumentException from navigate is swallowed, so a
                    // missing action is silent.
                    if (((WhatsappMainActivity) holder.activity).currentTab.equals("EXAMQUESTIONPREPLIST")) {

                        Navigation.findNavController(holder.activity, R.id.nav_host_fragment).navigate(R.id.action_fExamQuestionList_to_fImageFullScreen, null);
                    } else if (((WhatsappMainActivity) holder.activity).currentTab.equals("EXAMQUESTIONPREPFORMQUESTION")) {

                        Navigation.findNavController(holder.activity, R.id.nav_host_fragment).navigate(R.id.action_fExamQuestionAnswerMessageList_to_fImageFullScreen, null);
                    } else if (((WhatsappMainActivity) holder.activity).currentTab.equals("EXAMSTUDENTANSWERTEACHERVIEW")) {

                        Navigation.findNavController(holder.activity, R.id.nav_host_fragment).navigate(R.id.action_fExamStudentViewAnswerList_to_fImageFullScreen, null);
                    }
                } catch (IllegalArgumentException ignored) {
                }
                return;
        }
    }
}
