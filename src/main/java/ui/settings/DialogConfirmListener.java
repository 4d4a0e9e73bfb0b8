/*
 * Handles the positive button of several dialogs, choosing the work by the mode given at
 * construction. Mode 0 writes every default SharedPreferences entry to an XML file under the app's
 * external files "backups" folder. Mode 1 turns the checked boxes of a multi-choice list into
 * shown text and a JSON array stored on matching exam records. The default mode sends an encrypted
 * teacher request through a Volley queue. What data, view and arg hold changes with the mode, so
 * each caller must pass the objects its branch casts to, or onClick throws ClassCastException.
 */
package ui.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import app.adapter.MultiChoiceViewHolder;
import app.adapter.TeacherClickListener;
import app.adapter.ExamRecord;
import app.callbacks.CallbackHandler;
import app.azan.util.AzanUtils;
import app.azan.util.JsonPostRequest;
import app.azan.util.ImageTintCallback;
import com.android.volley.RequestQueue;
import data.DataStore;
import handlers.ErrorListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
  // 0: save the settings to a backup file, 1: store the selected names, 2: always throws,
  // otherwise: assign a teacher
  public final int mode;
  /**
   * Mode 1: the MultiChoiceViewHolder; default mode: the TeacherClickListener; mode 0 does not
   * read it.
   */
  public final Object data;
  /**
   * Mode 0: the EditText holding the file name; mode 1: the TextView that shows the joined names;
   * default: a view three levels below the teacher row.
   */
  public final View view;
  /**
   * Mode 0: the MainActivity; mode 1: a view three levels below the subject row; default: the
   * delete flag String.
   */
  public final Object arg;

  public DialogConfirmListener(Object data, View view, Object arg,int mode) {
    this.mode = mode;
    this.data = data;
    this.view = view;
    this.arg = arg;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0: {
        // The typed text plus .xml becomes the file name, so "backup1" gives backup1.xml; an
        // existing file of that name is overwritten, because FileOutputStream truncates it.
        String filename = ((EditText) view).getText().toString() + ".xml";
        final CallbackHandler callbackHandler = ((MainActivity) arg).callbackHandler;
        // The activity used below comes from the callback handler's target, which must also be a
        // MainActivity.
        final MainActivity main_activity = (MainActivity) callbackHandler.target;
        OutputStream outputStream = null;
        try {
          StorageUtils storageUtils = main_activity.applicationInterface.storageUtils;
          File backupDir = new File(storageUtils.context.getExternalFilesDir(null), "backups");
          storageUtils.createFolder(backupDir);
          File backupFile = new File(backupDir.getPath() + File.separator + filename);
          // The file is opened before anything is serialized, so a failure later on leaves it
          // created but empty.
          outputStream = new FileOutputStream(backupFile);
          XmlSerializer serializer = Xml.newSerializer();
          // The XML is built in a StringWriter and written to the file as UTF-8 bytes only once it
          // is complete.
          StringWriter writer = new StringWriter();
          serializer.setOutput(writer);
          serializer.startDocument("UTF-8", Boolean.TRUE);
          serializer.startTag(null, "open_camera_prefs");
          // Each entry becomes one element named after its value type, e.g. a Boolean true under
          // key "k" gives <boolean key="k" value="true"/>.
          for (Map.Entry<String, ?> entry : androidx.preference.PreferenceManager.getDefaultSharedPreferences(main_activity).getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key != null) {
              String tag_name;
              if (value instanceof Boolean) {
                tag_name = "boolean";
              } else if (value instanceof Float) {
                tag_name = "float";
              } else if (value instanceof Integer) {
                tag_name = "int";
              } else if (value instanceof Long) {
                tag_name = "long";
              } else if (value instanceof String) {
                tag_name = "string";
              } else {
                Log.e("SettingsManager", "unknown value type: " + value);
                tag_name = null;
              }
              if (tag_name != null) {
                serializer.startTag(null, tag_name);
                serializer.attribute(null, "key", key);
                if (value != null) {
                  serializer.attribute(null, "value", value.toString());
                }
                serializer.endTag(null, tag_name);
              }
            }
          }
          serializer.endTag(null, "open_camera_prefs");
          serializer.endDocument();
          serializer.flush();
          outputStream.write(writer.toString().getBytes(Charset.forName("UTF-8")));
          // Success is shown only after the write returns, and then the saved file is reported to
          // storageUtils.
          main_activity.messenger.showRes(null, R.string.saved_settings);
          storageUtils.notifyFileSaved(backupFile, false, false, false);
        } catch (IOException e) {
          e.printStackTrace();
          main_activity.messenger.showRes(null, R.string.save_settings_failed);
        } finally {
          if (outputStream != null) {
            try {
              outputStream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
        break;
      }
      case 1:
        // checked[i] lines up with teacherChoices[i]. The shown text joins the selected names with
        // commas, and selectedValues collects their teacherIdsByName values in the same order.
        JSONArray selectedValues = new JSONArray();
        String selectedNames = "";
        // Mode 1 expects data to be a MultiChoiceViewHolder whose activity holds both the
        // name-to-value map and the item list.
        MultiChoiceViewHolder multiChoiceViewHolder = (MultiChoiceViewHolder) data;

        for (int i = 0; i < multiChoiceViewHolder.checked.length; i++) {
          if (multiChoiceViewHolder.checked[i]) {
            // build a comma-separated string of the selected names
            if (selectedNames == "") {
              selectedNames = MultiChoiceViewHolder.teacherChoices[i];
            } else {
              // With names A and C checked, the text ends up as "A,C".
              selectedNames = new StringBuilder().append(selectedNames).append(",").append(MultiChoiceViewHolder.teacherChoices[i]).toString();
            }
            // collect the value stored for each selected name
            selectedValues.put(((WhatsappMainActivity) multiChoiceViewHolder.activity).teacherIdsByName.get(MultiChoiceViewHolder.teacherChoices[i]));
          }

        }

        ((TextView) view).setText(selectedNames);
        // Three parents above arg is the subject row, whose subject id text picks the records to
        // update.
        final View subjectRow = (ViewGroup) ((View) arg).getParent().getParent().getParent();
        final TextView subjectTv = subjectRow.findViewById(R.id.classroomsubject_id);
        final TextInputEditText teachersTv = subjectRow.findViewById(R.id.classroomsubject_teachers);

        // Every item whose key equals the subject text gets selectedValues; if none match, nothing is stored.
        for (int i = 0; i < ((WhatsappMainActivity) multiChoiceViewHolder.activity).items.size(); i++) {
          // Every match receives the same JSONArray instance, so a later change to it shows in
          // each of them.
          if (subjectTv.getText().toString().equals(((ExamRecord) ((WhatsappMainActivity) multiChoiceViewHolder.activity).items.get(i)).key)) {
            ((ExamRecord) ((WhatsappMainActivity) multiChoiceViewHolder.activity).items.get(i)).answers = selectedValues;
          }
        }

        break;
      case 2:
        android.support.v4.media.Outlines.unsupportedCast(data);
        throw null;
      default:
        // Here arg is the delete flag, and three parents up from view is the row holding the
        // teacher fields. The flag is "Y" or "N".
        final TeacherClickListener teacherListener = (TeacherClickListener) data;
        ((WhatsappMainActivity)teacherListener.holder.activity).showProgress();
        View teacherRow = (ViewGroup) view.getParent().getParent().getParent();
        TextView phoneTV = teacherRow.findViewById(R.id.teacher_phone);
        TextView loginIdTV = teacherRow.findViewById(R.id.teacher_loginid);
        TextView pwdTV = teacherRow.findViewById(R.id.teacher_pwd);
        ImageView deleteIcon = teacherListener.holder.itemView.findViewById(R.id.deleteteacherid);

        // Spaces around the login id are trimmed before it is encrypted.
        String loginId = loginIdTV.getText().toString().trim();

        SharedPreferences sp = ((WhatsappMainActivity)teacherListener.holder.activity).userPrefs;
        final String deleteFlag = (String)arg;
        RequestQueue queue = DataStore.getRequestQueue(teacherListener.holder.activity);
        ((WhatsappMainActivity)teacherListener.holder.activity).teacherListStale = true;
        JSONObject jsonObject = new JSONObject();

        // The three fields are put in order a, b, c. If encryption or put fails, the error is only
        // printed and the fields already put stay, so a failure on b sends only a.
        try {
          jsonObject.put("a", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER",loginId));
          jsonObject.put("b", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER",sp.getString("BHN_USER_ID", "")));
          jsonObject.put("c", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER",deleteFlag));
        } catch (JSONException e) {
          e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
          e.printStackTrace();
        } catch (NoSuchPaddingException e) {
          e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
          e.printStackTrace();
        } catch (InvalidKeyException e) {
          e.printStackTrace();
        } catch (BadPaddingException e) {
          e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
          e.printStackTrace();
        }

        jsonObject.toString();

        // The success callback receives the delete flag and the delete icon; failures go to
        // ErrorListener.
        JsonPostRequest jsonObjectRequest = new JsonPostRequest("https://functions.example/endpoint?", jsonObject, new ImageTintCallback(deleteFlag, deleteIcon, teacherListener.holder.activity,1),
            new ErrorListener(teacherListener.holder.activity,3),6);

        // Volley runs the request off this thread, so onClick returns at once and the outcome
        // arrives in the two callbacks.
        queue.add(jsonObjectRequest);

        break;
    }
  }
}
