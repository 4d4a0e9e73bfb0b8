/*
 * Maps taps on fSettingsNew rows to actions through the index given at construction. The actions
 * are playing a debug azan stream, opening the store page, sharing an invite, switching the app
 * language, sending a local broadcast, opening the battery screen or asking for notification
 * permission. Every case ends the call with return, so only index 0 reaches the permission code
 * after the switch. Several cases cast the host activity to WhatsappMainActivityNew, so those rows
 * need that activity as host, or a ClassCastException is thrown.
 */
package app.azan.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.azan.util.AzanUtils;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fDisableBattery;
import in.soltetor.nfa.fragments.fExoPlayer2;
import in.soltetor.nfa.fragments.fSettingsNew;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;
import androidx.core.os.LocaleListCompat;

/**
 * One listener class serves several settings rows. The index is fixed at construction and picks
 * the action. Any index not handled below, including anything above 10, falls to the default
 * WhatsApp help share.
 */
public final class SettingsNewClickListener
implements View.OnClickListener {
    /**
     * Chosen by the caller for each row; only 0 to 10 have their own behaviour here.
     */
    public final int index;
    /**
     * Supplies the activity, preferences editor, log tag and fragment helpers used by the cases.
     */
    public final fSettingsNew fragment;

    public SettingsNewClickListener(fSettingsNew fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 matches no block here, so it falls through to the notification permission
        // request after the switch.
        switch (this.index) {
            default: {
                // Negative indexes also land here.
                AzanUtils.shareToWhatsapp(view, "Need some help regarding Prayer Link");
                return;
            }
            case 10: {
                // If the fragment transaction throws IllegalArgumentException, the tap is ignored
                // and nothing is shown.
                try {
                    // requireActivity throws IllegalStateException if the fragment is detached,
                    // and that exception is not caught by this try.
                    androidx.fragment.app.FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.content_frame, fDisableBattery.class, null);
                    transaction.setReorderingAllowed(true);
                    // Putting the transaction on the back stack lets Back return to the settings
                    // screen.
                    transaction.addToBackStack("name");
                    transaction.commit();
                    return;
                }
                catch (IllegalArgumentException illegalArgumentException) {
                    // Catching the exception keeps the tap from crashing the settings screen.
                    return;
                }
            }
            case 9: {
                // Indexes 7, 8 and 9 select "en", "ur" and "ta". The tag is written to preferences
                // before it is applied, so the stored language always matches the one last chosen.
                this.fragment.prefsEditor.putString("BHN_LOCALE_LANGUAGE_NEW", "ta").apply();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ta"));
                return;
            }
            case 8: {
                this.fragment.prefsEditor.putString("BHN_LOCALE_LANGUAGE_NEW", "ur").apply();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ur"));
                return;
            }
            case 7: {
                this.fragment.prefsEditor.putString("BHN_LOCALE_LANGUAGE_NEW", "en").apply();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"));
                return;
            }
            // Indexes 5 and 6 send the same "MyData" local broadcast with "mannualtrigger" set to
            // "no". If one changes, keep the other in step.
            case 6: {
                LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this.fragment.requireActivity());
                Intent intent = new Intent("MyData");
                // The three other extras are sent as empty strings; only mannualtrigger carries a
                // value.
                intent.putExtra("ui", "");
                intent.putExtra("myCustomKey", "");
                intent.putExtra("rs", "");
                intent.putExtra("mannualtrigger", "no");
                broadcaster.sendBroadcast(intent);
                return;
            }
            case 5: {
                LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this.fragment.requireActivity());
                Intent intent = new Intent("MyData");
                intent.putExtra("ui", "");
                intent.putExtra("myCustomKey", "");
                intent.putExtra("rs", "");
                intent.putExtra("mannualtrigger", "no");
                broadcaster.sendBroadcast(intent);
                return;
            }
            case 4: {
                StringBuilder stringBuilder = new StringBuilder("To hear Azan from ");
                // The mosque name is read from the activity's userPrefs and is empty when not
                // stored, which gives "To hear Azan from : Please download...".
                stringBuilder.append(((WhatsappMainActivityNew) this.fragment.requireActivity()).userPrefs.getString("BHN_MASJID_NAME", "")).append(
                        ": Please download PrayerLink app  https://prayerlink.example/iosandroid.html . In the front page enter Mosque Id as ");
                // The user id goes through replaceSuffixWith99 before it is appended last. A
                // missing BHN_USER_ID passes "" to it.
                String shareMessage = stringBuilder.append(AzanUtils.replaceSuffixWith99(((WhatsappMainActivityNew) this.fragment.requireActivity()).userPrefs
                        .getString("BHN_USER_ID", ""))).toString();
                // shareText receives the whole message: the mosque name line, the download line,
                // then the converted user id.
                AzanUtils.shareText(this.fragment.requireActivity(), shareMessage);
                return;
            }
            case 3: {
                // This tries the store app URI first. If no activity handles it, the fallback
                // opens the web store page.
                try {
                    // Both attempts pass a base URI to the fragment's buildStoreIntent. Only the
                    // first is guarded, so an ActivityNotFoundException from the web fallback
                    // propagates.
                    this.fragment.startActivity(this.fragment.buildStoreIntent("market://details"));
                    return;
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    this.fragment.startActivity(this.fragment.buildStoreIntent("https://play.google.com/store/apps/details"));
                    return;
                }
            }
            case 2: {
                // The activity's userPrefs is edited here, not fragment.prefsEditor.
                SharedPreferences.Editor editor = ((WhatsappMainActivityNew) this.fragment.requireActivity()).userPrefs.edit();
                String streamName = "debugazan_" + this.fragment.requireActivity().getString(R.string.lang);
                String playUrl = "https://streams.example/" + streamName + "/" + streamName + ".m3u8";
                // The full URL is logged at debug level under the fragment's logTag.
                Log.d(this.fragment.logTag, "onClick: URL IS " + playUrl);
                // The URL is put into preferences before the player fragment replaces this one.
                // apply() updates the in-memory value at once.
                editor.putString("BHN_PLAY_URL", playUrl);
                editor.apply();
                // A new fExoPlayer2 instance is created on every tap.
                this.fragment.replaceFragment(new fExoPlayer2());
                return;
            }
            // Index 1 is identical to index 2.
            case 1: {
                SharedPreferences.Editor editor = ((WhatsappMainActivityNew) this.fragment.requireActivity()).userPrefs.edit();
                String streamName = "debugazan_" + this.fragment.requireActivity().getString(R.string.lang);
                String playUrl = "https://streams.example/" + streamName + "/" + streamName + ".m3u8";
                Log.d(this.fragment.logTag, "onClick: URL IS " + playUrl);
                editor.putString("BHN_PLAY_URL", playUrl);
                editor.apply();
                this.fragment.replaceFragment(new fExoPlayer2());
                return;
            }
            // Case 0 has no body and leaves the switch by reaching its end.
            case 0: 
        }
        // Notification permission only has to be requested at runtime from API 33 on.
        if (Build.VERSION.SDK_INT < 33) return;
        // If permission is already granted, no prompt is shown.
        if (permissions.PermissionHelper.checkSelfPermission(this.fragment.requireActivity(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) return;
        // The permission result comes back under request code 500.
        permissions.PermissionHelper.requestPermission(this.fragment.requireActivity(), "android.permission.POST_NOTIFICATIONS", 500);
    }
}
