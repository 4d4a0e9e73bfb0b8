/*
 * Volley success listener that tints an image red when the flag given at construction is "Y" and
 * light grey otherwise, then hides the main activity's progress indicator. The response is cast to
 * JSONObject but its contents are never read, so the tint depends only on flag. All three modes
 * run identical code.
 */
package app.azan.util;

import android.app.Activity;
import android.widget.ImageView;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import androidx.core.content.ContextCompat;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

public final class ImageTintCallback implements Listener {
    public final Activity activity;
    public final ImageView imageView;
    public final String flag;
    public final int mode;

    public ImageTintCallback(String flag, ImageView imageView, Activity activity, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.imageView = imageView;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        switch (mode) {
            case 0:
                // The cast only checks the type; a response that is not a JSONObject throws
                // ClassCastException before any tint is applied.
                applyTint((JSONObject) response);
                break;
            case 1:
                applyTint((JSONObject) response);
                break;
            default:
                applyTint((JSONObject) response);
                break;

        }
    }

    public void applyTint(JSONObject result) {
        switch (mode) {
            case 0:
                // flag must be non-null since equals is called on it; any value other than exactly
                // "Y", such as "y" or "N", picks grey.
                imageView.setImageTintList(
                        (flag.equals("Y")) ? ContextCompat.getColorStateList(activity, R.color.red_900) :
                                ContextCompat.getColorStateList(activity, R.color.grey_10));
                ((WhatsappMainActivity) activity).hideProgress();
                break;
            case 1:
                imageView.setImageTintList(
                        (flag.equals("Y")) ? ContextCompat.getColorStateList(activity, R.color.red_900) :
                                ContextCompat.getColorStateList(activity, R.color.grey_10));
                ((WhatsappMainActivity) activity).hideProgress();
                break;
            default:
                imageView.setImageTintList(
                        (flag.equals("Y")) ? ContextCompat.getColorStateList(activity, R.color.red_900) :
                                ContextCompat.getColorStateList(activity, R.color.grey_10));
                ((WhatsappMainActivity) activity).hideProgress();
                break;
        }
    }
}
