/*
 * One dialog button listener shared by several dialogs: kind picks the action, and owner and input
 * carry the objects that action needs. Kind 0 saves a text stamp, 1 copies about text to the
 * clipboard, 2 posts an encrypted request for a teacher row through Volley, 3 makes a folder in
 * the folder chooser, and any other kind marks a preference key as done. Each branch's casts fix
 * the owner and input types for its kind; a mismatch throws ClassCastException on click.
 */
package ui.settings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.azan.util.AzanUtils;
import app.azan.util.ImageTintCallback;
import app.azan.util.JsonPostRequest;
import handlers.ErrorListener;

import dialogs.FolderChooserDialog;
import dialogs.InfoDialogHelper;

import in.soltetor.nfa.MainActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.TeacherClickListener;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * Kind 0 takes an EditText, 1 a StringBuilder, 2 the clicked View, 3 an EditText, and any
     * other kind a preference key String.
     */
    public final Object input;

    public DialogClickHandler(Object owner, int kind, Object input) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                String text = ((EditText) input).getText().toString();
                MainActivity main = (MainActivity) owner;
                SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(main).edit();
                // Stored under preference_textstamp before the UI is asked to refresh its text
                // stamp.
                editor.putString("preference_textstamp", text);
                editor.apply();
                main.mainUI.updateTextStamp();
                return;
            }
            case 1: {
                ClipboardManager clipboard = (ClipboardManager) ((AboutPreferenceListener) owner).fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // A StringBuilder is a CharSequence, so the built about text goes to the clip as
                // is, labelled "OnlineAzan About".
                clipboard.setPrimaryClip(ClipData.newPlainText("OnlineAzan About", (StringBuilder) input));
                return;
            }
            case 2: {
                final TeacherClickListener teacherClickListener = (TeacherClickListener) owner;
                final WhatsappMainActivity activity = (WhatsappMainActivity) teacherClickListener.holder.activity;
                // The progress indicator is shown and requestPending is set before the request is
                // queued.
                activity.showProgress();
                // The clicked view sits three parents below the row holding the teacher fields;
                // changing that layout nesting breaks these lookups.
                View parentRow = (ViewGroup) ((View) input).getParent().getParent().getParent();

                TextView teacherphoneNo = parentRow.findViewById(R.id.teacher_phone);
                TextView teacherloginid = parentRow.findViewById(R.id.teacher_loginid);
                TextView teacherPwd = parentRow.findViewById(R.id.teacher_pwd);
                View teacherItem = teacherClickListener.holder.itemView;
                final ImageView deleteIcon = teacherItem.findViewById(R.id.deleteteacherid);

                String mobilenoUserid = teacherloginid.getText().toString().trim();
                Activity context = teacherClickListener.holder.activity;
                SharedPreferences preferences = ((WhatsappMainActivity) context).userPrefs;
                final com.android.volley.RequestQueue queue = data.DataStore.getRequestQueue(context);
                ((WhatsappMainActivity) context).requestPending = true;
                JSONObject mainObj = new JSONObject();
                String flag = "N";
                try {
                    // Fields a, b and c each carry an AES-encrypted value: the trimmed login id,
                    // the stored BHN_USER_ID (empty if missing), and "N", which matches the flag
                    // given to the success callback.
                    mainObj.put("a", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", mobilenoUserid));
                    mainObj.put("b", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", preferences.getString("BHN_USER_ID", "")));
                    mainObj.put("c", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", "N"));
                } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException
                         | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    // On a JSON or crypto failure only the stack trace is printed; the request is
                    // still sent with whatever fields were already added.
                    e.printStackTrace();
                }
                String jsonStr = mainObj.toString();
                final String url = "https://api.example/bhntr?";
                // On success the delete icon is handled by ImageTintCallback, given the flag,
                // context and 2; failures go to ErrorListener with 4.
                queue.add(new JsonPostRequest(url, mainObj,
                        new ImageTintCallback(flag, deleteIcon, context, 2), new ErrorListener(context, 4), 7));
                return;
            }
            case 3: {
                // An empty name does nothing.
                if (((EditText) input).getText().length() != 0) {
                    try {
                        // The new path is the chooser's current folder, a separator, then the
                        // typed name. For example, "/sdcard/Pics" plus "new" gives
                        // "/sdcard/Pics/new".
                        File newFolder = new File(((FolderChooserDialog) owner).currentFolder.getAbsolutePath() + File.separator + ((EditText) input).getText().toString());
                        // An existing path only shows a toast. A successful mkdirs refreshes the
                        // listing so the new folder appears. A false result or any exception shows
                        // the failure toast.
                        if (newFolder.exists()) {
                            Toast.makeText(((FolderChooserDialog) owner).getActivity(), R.string.folder_exists, Toast.LENGTH_SHORT).show();
                        } else if (newFolder.mkdirs()) {
                            ((FolderChooserDialog) owner).refreshFolder(((FolderChooserDialog) owner).currentFolder);
                        } else {
                            Toast.makeText(((FolderChooserDialog) owner).getActivity(), R.string.failed_create_folder, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(((FolderChooserDialog) owner).getActivity(), R.string.failed_create_folder, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            default: {
                // Sets the input key to true in the default preferences. CompassCalibrator tests
                // whether "done_magnetic_accuracy" exists in the same default file before showing
                // its dialog.
                SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(((InfoDialogHelper) owner).context).edit();
                editor.putBoolean((String) input, true);
                editor.apply();
                return;
            }
        }
    }
}
