/*
 * Handles every tappable control in a help-chat row, with the action given at construction
 * choosing the behavior: 0 saves the play URL and shows the busy indicator, 1 uploads a recording
 * or opens a viewer, 2 shows an image full screen, and any other value opens an exam. Every branch
 * reads the row's text views by walking up from the clicked view. The holder's appType decides
 * whether holder.activity is treated as a WhatsappMainActivity ("WHATSAPP") or as an
 * AuthenticationFragmentWrapperActivity (anything else). A null appType throws
 * NullPointerException at the first comparison.
 */
package app.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.azan.util.AzanUtils;
import app.azan.util.BaseFeatureActivity;

import util.AppUtils;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;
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

public final class HelpChatClickListener implements View.OnClickListener {
    public final int action;
    public final HelpChatViewHolder holder;

    public HelpChatClickListener(final HelpChatViewHolder holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // The chatmessage view must be in the clicked view's direct parent, or getText
                // throws NullPointerException.
                ViewGroup layout = (ViewGroup) v.getParent();
                final TextView urlTextView = layout.findViewById(R.id.chatmessage);
                SharedPreferences.Editor editor = holder.prefs.edit();
                editor.putString("BHN_PLAY_URL", urlTextView.getText().toString());
                editor.apply();
                // The text is already saved before the busy indicator is chosen, so a wrong cast
                // here still leaves BHN_PLAY_URL written.
                if (holder.appType.equals("WHATSAPP")) {
                    ((WhatsappMainActivity) holder.activity).showProgress();
                } else {
                    ((AuthenticationFragmentWrapperActivity) holder.activity).showLoginProgress();
                }
                String vuid = "DUMMY";
                // The crypto helpers declare several checked exceptions, which are only printed,
                // so the click always completes. A missing BHN_USER_ID is encrypted as the empty
                // string.
                try {
                    String encrypted = AzanUtils.encryptAes("ENCRYPTION_PASSPHRASE_PLACEHOLDER", vuid);
                    String userId = holder.prefs.getString("BHN_USER_ID", "");
                    String encryptedUserId = AzanUtils.encryptAes("ENCRYPTION_PASSPHRASE_PLACEHOLDER", userId);
                } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException |
                        InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException |
                        IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1: {
                // Unboxing the tag requires an Integer drawable id. A null tag throws
                // NullPointerException and any other type throws ClassCastException.
                int iconId = (int) v.getTag();
                // Both chatmessage and chatkey are looked up two levels above the icon, and both
                // must exist there.
                ViewGroup layout = (ViewGroup) v.getParent().getParent();
                final TextView urlTextView = layout.findViewById(R.id.chatmessage);
                final TextView keyTextView = layout.findViewById(R.id.chatkey);
                String url = urlTextView.getText().toString();
                String key = keyTextView.getText().toString();
                ViewGroup parent = (ViewGroup) v.getParent();
                if (iconId == R.drawable.ic_baseline_arrow_drop_up_24) {
                    int len = (new File(holder.activity.getApplicationContext()
                            .getExternalFilesDir(null), "/OnlineAzan")).getAbsolutePath().length() + 1;
                    // The part after the last '/' names both the upload key and the local file.
                    // For example, "chat/abc.mp3" uploads OnlineAzan/abc.mp3 as "chat/abc.mp3".
                    String filename = url.substring(url.lastIndexOf('/') + 1, url.length());
                    // the note recorded into the local OnlineAzan folder goes up to the chat folder of the storage bucket
                    AzanUtils.initTransferUtility(holder.activity).upload("chat/" + filename, new File(holder.activity.getApplicationContext()
                            .getExternalFilesDir(null), "/OnlineAzan/" + filename));
                } else {
                    // parent.getParent() is the same view group as layout, so rowUrl reads the
                    // same chatmessage text as url. The busy indicator is shown before the viewer
                    // activity starts.
                    String rowUrl = ((TextView) ((ViewGroup) parent.getParent()).findViewById(R.id.chatmessage)).getText().toString();
                    if (holder.appType.equals("WHATSAPP")) {
                        ((WhatsappMainActivity) holder.activity).showProgress();
                    } else {
                        ((AuthenticationFragmentWrapperActivity) holder.activity).showLoginProgress();
                    }
                    Intent intent = new Intent(holder.activity, BaseFeatureActivity.class);
                    intent.putExtra("URL", rowUrl);
                    holder.activity.startActivity(intent);
                }
            }
            break;
            case 2: {
                ViewGroup layout = (ViewGroup) v.getParent();
                final TextView urlTextView = layout.findViewById(R.id.chatmessage);
                String url = urlTextView.getText().toString();
                // Only the WHATSAPP host receives the image URL. The other branch just casts the
                // activity, which throws ClassCastException if it is of a different type.
                if (holder.appType.equals("WHATSAPP")) {
                    ((WhatsappMainActivity) holder.activity).imageUrl = url;
                } else {
                    ((AuthenticationFragmentWrapperActivity) holder.activity).getClass();
                }
                // An IllegalArgumentException from navigate is swallowed, so a missing action does
                // nothing.
                try {
                    Navigation.findNavController(holder.activity, R.id.nav_host_fragment).navigate(R.id.action_fHelpChatMessageList_to_fImageFullScreen, null);
                } catch (IllegalArgumentException e) {
                }
            }
            break;
            default: {
                // The exam id and release id come from the row, and the row's view must contain
                // both chatexamid and chatreleaseid.
                ViewGroup layout = (ViewGroup) v.getParent();
                final TextView examIdTextView = layout.findViewById(R.id.chatexamid);
                final TextView releaseIdTextView = layout.findViewById(R.id.chatreleaseid);

                // Values are read from holder.prefs but written to the host activity's own
                // preferences, which are userPrefs or preferences depending on appType.
                SharedPreferences prefs;
                if (holder.appType.equals("WHATSAPP")) {
                    prefs = ((WhatsappMainActivity) holder.activity).userPrefs;
                } else {
                    prefs = ((AuthenticationFragmentWrapperActivity) holder.activity).preferences;
                }
                // One editor collects all five keys. Each apply commits everything put so far, so
                // the final state holds all five values.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("BHN_EXAM_ESI", holder.prefs.getString("BHN_SCHOOL", ""));
                editor.apply();
                editor.putString("BHN_EXAM_ID", examIdTextView.getText().toString());
                editor.apply();
                editor.putString("BHN_EXAMRELEASE_ID", releaseIdTextView.getText().toString());
                editor.apply();
                editor.putString("BHN_EXAM_CLASS", holder.prefs.getString("BHN_CLASSROOM", ""));
                editor.apply();
                editor.putString("BHN_EXAM_SUBJECT", holder.prefs.getString("BHN_SUBJECT", ""));
                editor.apply();
                // Exactly "STUDENT" in BHN_W requests the exam questions and answers for this
                // user. Any other value, including an unset one, requests the list of students who
                // answered, which is sent without a user id.
                if (holder.prefs.getString("BHN_W", "").equals("STUDENT")) {
                    AppUtils.sendExamQuestionsRequest(holder.activity, "EXAMQANDAFROMCHAT", holder.prefs.getString("BHN_CLASSROOM", ""), holder.prefs.getString("BHN_SUBJECT", ""),
                            examIdTextView.getText().toString(), releaseIdTextView.getText().toString(), holder.prefs.getString("BHN_USER_ID", ""));
                } else {
                    AppUtils.sendAnsweredStudentsRequest(holder.activity, "GOTOANSWEREDSTUDENTLIST", holder.prefs.getString("BHN_CLASSROOM", ""), holder.prefs.getString("BHN_SUBJECT", ""),
                            examIdTextView.getText().toString(), releaseIdTextView.getText().toString());
                }
            }
            break;
        }
    }
}
