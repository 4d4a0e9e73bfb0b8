/*
 * A menu of four buttons whose clicks all go to MainMenuClickListener, with the button's index in
 * the array choosing the action. It exposes the default preferences and a progress bar for that
 * listener, and a static helper that encrypts one request field through AzanUtils.encryptAes.
 */
package in.soltetor.nfa.s3transferutility;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.azan.util.AzanUtils;
import app.azan.util.MainMenuClickListener;
import in.soltetor.nfa.R;

/** The lesson menu: user request (cookie), new lesson (VideoTitle), uploads, sign out (MainMenuClickListener 0..3). */
public class MainActivityS3 extends AppCompatActivity {
    public SharedPreferences prefs;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_s3);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        progressBar = findViewById(R.id.progressBar);
        // The order of the ids fixes the kind numbers (0 user request, 1 new lesson, 2 uploads, 3
        // sign out), so reordering them changes which action each button runs.
        int[] buttons = {R.id.btn_user_request, R.id.btn_new_lesson, R.id.btn_uploads, R.id.btn_sign_out};
        for (int i = 0; i < buttons.length; i++) findViewById(buttons[i]).setOnClickListener(new MainMenuClickListener(this, i));
    }

    /** A request field, encrypted like every other field the app sends. */
    public static String encryptString(String value) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Any of the checked encoding and cipher exceptions from encryptAes passes straight to the
        // caller, which must handle them.
        return AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", value);
    }
}
