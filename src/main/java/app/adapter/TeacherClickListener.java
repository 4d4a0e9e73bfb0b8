/*
 * Handles taps on a teacher row, with the behaviour chosen by the action code fixed at
 * construction. Code 0 copies the row's teacher details into the activity's userPrefs and opens
 * the add-teacher screen in modify mode. Codes 1 and 2 ask for confirmation before handing off to
 * the dialog listener classes. Any other code builds a login invitation and shares it. Every
 * branch relies on holder.activity, and branch 0 and the default branch cast it to
 * WhatsappMainActivity.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.azan.util.AzanUtils;

import androidx.core.content.ContextCompat;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import androidx.navigation.Navigation;

import ui.settings.DialogCancelListener;
import ui.settings.DialogClickHandler;
import ui.settings.DialogConfirmListener;

public final class TeacherClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; each instance stays bound to one action.
     */
    public final int action;
    public final TeacherViewHolder holder;
    public TeacherClickListener(final TeacherViewHolder holder, final int action) {
        this.action = action;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Views are looked up under the clicked view v itself, so this action must be
                // attached to the row view that contains the teacher fields.
                final TextView name = v.findViewById(R.id.teacher_name);
                final TextView id = v.findViewById(R.id.teacher_id);
                final TextView email = v.findViewById(R.id.teacher_email);
                final TextView phone = v.findViewById(R.id.teacher_phone);
                final TextView pwd = v.findViewById(R.id.teacher_pwd);
                final TextView userid = v.findViewById(R.id.teacher_userid);
                // The six field values and the "MODIFY" mode are stored under BHN_TEACHER_CURRENT_
                // keys before navigating, with an apply after each put.
                SharedPreferences.Editor editor = ((WhatsappMainActivity) holder.activity).userPrefs.edit();
                editor.putString("BHN_TEACHER_CURRENT_NAME", name.getText().toString());
                editor.apply();
                editor.putString("BHN_TEACHER_CURRENT_ID", id.getText().toString());
                editor.apply();
                editor.putString("BHN_TEACHER_CURRENT_EMAIL", email.getText().toString());
                editor.apply();
                editor.putString("BHN_TEACHER_CURRENT_PHONE", phone.getText().toString());
                editor.apply();
                editor.putString("BHN_TEACHER_CURRENT_USERID", userid.getText().toString());
                editor.apply();
                editor.putString("BHN_TEACHER_CURRENT_PWD", pwd.getText().toString());
                editor.apply();
                editor.putString("BHN_TEACHER_CURRENT_MODE", "MODIFY");
                editor.apply();
                // navigate throws IllegalArgumentException when the action is not reachable from
                // the current destination. That case is ignored, and the preferences stay written.
                try {
                    Navigation.findNavController(holder.activity, R.id.nav_host_fragment).navigate(R.id.action_fTeacherList_to_fAddTeacher2, null);
                } catch (IllegalArgumentException e) {
                }
            }
            break;
            case 1: {
                String deleteFlag = "Y";
                String question = "Delete the muezzin?";
                // A delete button tinted with the grey_10 list yields flag "Y" and the delete
                // question. Any other tint yields "N" and the un-delete question.
                if (holder.deleteButton.getImageTintList() == ContextCompat.getColorStateList(holder.activity, R.color.grey_10)) {
                    deleteFlag = "Y";
                    question = "Delete the muezzin?";
                } else {
                    deleteFlag = "N";
                    question = "Un-Delete the muezzin?";
                }
                // The confirm listener receives this listener, the tapped view, the flag and code
                // 3. No and back-out cancellation reach DialogCancelListener with codes 9 and 5.
                new AlertDialog.Builder(holder.activity)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("CONFIRM!")
                        .setMessage(question)
                        .setPositiveButton(android.R.string.yes, new DialogConfirmListener(this, v, deleteFlag, 3)
                        )
                        .setNegativeButton(android.R.string.no, new DialogCancelListener(9, this))
                        .setOnCancelListener(new DialogCancelListener(5, this))
                        .show();
            }
            break;
            case 2: {
                // Confirming hands this listener and the tapped view to DialogClickHandler with
                // code 2. No and cancellation use codes 10 and 6.
                new AlertDialog.Builder(holder.activity)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("CONFIRM!")
                        .setMessage("Reset Muezzin phone?")
                        .setPositiveButton(android.R.string.yes, new DialogClickHandler(this, 2, v))
                        .setNegativeButton(android.R.string.no, new DialogCancelListener(10, this))
                        .setOnCancelListener(new DialogCancelListener(6, this))
                        .show();
            }
            break;
            default: {
                // Here v sits three levels below the row layout, so this walk up the parents must
                // match the nesting of the tapped button to find the teacher fields.
                ViewGroup layout = (ViewGroup) v.getParent().getParent().getParent();
                final TextView phone = layout.findViewById(R.id.teacher_phone);
                final TextView loginid = layout.findViewById(R.id.teacher_loginid);
                final TextView pwd = layout.findViewById(R.id.teacher_pwd);
                StringBuilder builder = new StringBuilder();
                // The invitation names the sender from BHN_USER_NAME and includes the teacher's
                // login id and password. AzanUtils.shareText then sends it from the activity.
                builder.append("Message from ").append(((WhatsappMainActivity) holder.activity).userPrefs.getString("BHN_USER_NAME", ""))
                        .append(": Please download OnlineAzan app from Playstore and login using user id ")
                        .append(loginid.getText().toString()).append(" and password ")
                        .append(pwd.getText().toString());
                String text = builder.toString();
                String number = phone.getText().toString();
                AzanUtils.shareText(holder.activity, text);
                break;
            }
        }
    }
}
