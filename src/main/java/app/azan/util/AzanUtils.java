/*
 * Static helpers for an azan app. They schedule and cancel exact daily alarms through
 * AlarmManager, read offline-azan settings from SharedPreferences, start the online azan service,
 * fetch chat audio from S3-compatible storage and queue media downloads. They also cover
 * passphrase encryption and assorted dialog, toast, share and formatting routines. The alarm
 * methods share one request-code scheme: scheduleAlarm adds 10923402, the special code and the
 * request code, and the two cancel methods rebuild the same number, so the plus-3 variant pairs
 * with cancelAzanAlarm and the minus-3 variant with cancelReminderAlarm. The three dialog methods
 * share the static classroomNames and selectedItem fields with their click listeners, and
 * showClassroomDialog fills the activity's classroomSubjects map that showSectionDialog later
 * reads.
 */
package app.azan.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.azan.ui.NotificationHelper;

import androidx.appcompat.app.AlertDialog;

import androidx.core.app.NotificationCompat;
import androidx.media3.exoplayer.offline.DownloadRequest;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions;
import com.amazonaws.util.Base64;

import in.soltetor.nfa.AlarmManagerBroadcastReceiver;
import in.soltetor.nfa.R;
import in.soltetor.nfa.onlineAzanService;
import in.soltetor.nfa.s3transferutility.AzanOfflineDownload;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;


import androidx.navigation.Navigation;

public final class AzanUtils {

    /**
     * List shown by whichever choice dialog was opened last; every dialog method replaces it
     * before building its dialog, and the listeners see it through this shared static field. It
     * starts empty.
     */
    public static String[] classroomNames = new String[0];
    /**
     * Text of the view that opened the latest dialog, captured before the dialog shows and
     * overwritten by each dialog method.
     */
    public static String selectedItem;
    public static String generateRandomString() {

        Random random = new Random();
        StringBuilder sb = new StringBuilder(10);

        for(int i=0; i<10; i++)
        {
            // nextFloat is in [0,1), so the product truncates to 0..25 and the code lands in
            // 97..122, the lowercase ASCII letters; for example 0.5 gives 97 + 13 = 110, which is
            // 'n'.
            int randomLimitedInt = 97 + (int)(random.nextFloat() * (122-97+1));
            sb.append((char) randomLimitedInt);

        }

        String generatedId= sb.toString();
        // Prints the value to standard output on every call.
        System.out.println(generatedId);
        return generatedId;
    }
    /**
     * Fills key with the first 32 and iv with the next 16 of 48 derived bytes, so key must hold at
     * least 32 bytes and iv at least 16. Each round hashes the previous MD5 digest (none in the
     * first round), then the password, then the salt: D1 = MD5(pw|salt), D2 = MD5(D1|pw|salt), D3
     * = MD5(D2|pw|salt), giving key = D1|D2 and iv = D3.
     */
    public static void deriveKeyAndIv(byte[] password, byte[] salt, byte[] key, byte[] iv) throws NoSuchAlgorithmException {

        byte[] derivedBytes = new byte[48];


        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = null;

        // 12 words of 4 bytes: 32 key bytes followed by 16 IV bytes
        for (int i = 0; i < 12; i += digest.length / 4) {



            // Chains the rounds: from the second round on, the previous digest goes in ahead of
            // the password.
            if (digest != null) {
                md.update(digest);
            }
            md.update(password);
            // digest(salt) feeds the salt and finishes the hash. MD5 always yields 16 bytes, so
            // the loop steps i by 4 words and runs for i = 0, 4 and 8.
            digest = md.digest(salt);
            md.reset();


            // Copies at most what is left of the 48 bytes. With 16-byte digests the limit (12 - i)
            // * 4 is never below 16, so each round writes a full digest at byte offset i * 4.
            System.arraycopy(digest, 0, derivedBytes, i * 4, Math.min(digest.length, (12 - i) * 4));
        }


        System.arraycopy(derivedBytes, 0, key, 0, 32);


        System.arraycopy(derivedBytes, 32, iv, 0, 16);
    }
    /**
     * Returns Base64 of the 8-byte marker "Salted__", then the salt, then the AES-256-CBC
     * ciphertext, so a receiver can rebuild key and IV from the passphrase and the embedded salt.
     * A fresh salt per call makes repeated calls with the same input differ. Example: a 5-byte
     * plaintext pads to one 16-byte block, giving 8 + 8 + 16 = 32 bytes and 44 Base64 characters.
     */
    public static String encryptAes(String passphrase, String plaintext) throws UnsupportedEncodingException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        // Generate a random 8-byte salt
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[8];
        random.nextBytes(salt);

        try {
            // Derive the key and IV using the passphrase and salt
            byte[] key = new byte[32]; // AES-256 requires a 32-byte key
            byte[] iv = new byte[16]; // AES requires a 16-byte IV
            // The passphrase is encoded as UTF-8 before derivation, so the decrypting side must
            // use the same encoding to get the same key.
            deriveKeyAndIv(passphrase.getBytes("UTF-8"), salt, key, iv);

            // Set up AES cipher with CBC mode, PKCS7 padding, and the derived key and IV
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS7Padding");
            aes.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));


            byte[] encrypted = aes.doFinal(plaintext.getBytes("UTF-8"));


            byte[] magic = "Salted__".getBytes("UTF-8");
            byte[] ret = new byte[magic.length + salt.length + encrypted.length];
            System.arraycopy(magic, 0, ret, 0, magic.length);
            System.arraycopy(salt, 0, ret, magic.length, salt.length);
            System.arraycopy(encrypted, 0, ret, magic.length + salt.length, encrypted.length);
            byte[] encoded = Base64.encode(ret);
            return new String(encoded);

        } catch (Throwable th) {
            // Any failure, including the checked exceptions in the throws clause, leaves unchanged
            // through sneakyRethrow rather than being wrapped.
            throw sneakyRethrow(th);
        }
    }
    /**
     * Throws th as it is while the compiler treats it as unchecked: T is erased at run time, so
     * the cast does nothing and no wrapping happens. It never returns; the RuntimeException return
     * type only lets callers write throw sneakyRethrow(th) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Schedules one exact wake-up at the next occurrence of hour:minute for
     * AlarmManagerBroadcastReceiver, with the codes and onetime=false as extras. The PendingIntent
     * request code is 10923402 + specialCode + requestCode; requestCode 3 with specialCode 200
     * gives 10923605. Scheduling again with the same pair replaces the earlier alarm, and
     * cancelAzanAlarm or cancelReminderAlarm rebuild this number to cancel it.
     */
    public static void scheduleAlarm(int hour, int minute, Context context, int requestCode, int specialCode) {
        Intent intent = new Intent(context, AlarmManagerBroadcastReceiver.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("specialCode", specialCode);
        intent.putExtra("onetime", Boolean.FALSE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(),
                (10923402+specialCode) + (requestCode),
                intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar alarmStartTime = Calendar.getInstance();


        // Moves to tomorrow when the target time has already passed today or is the current
        // minute: at 14:30 a target of 14:30 goes to tomorrow, while 14:31 stays today.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > hour) {
            alarmStartTime.add(Calendar.DAY_OF_YEAR, 1);
        } else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == hour) {
            if (Calendar.getInstance().get(Calendar.MINUTE) >= minute) {
                alarmStartTime.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        // Hour and minute are set after the day shift, so only the date comes from the add above;
        // seconds are zeroed.
        alarmStartTime.set(Calendar.HOUR_OF_DAY, hour);
        alarmStartTime.set(Calendar.MINUTE, minute);
        alarmStartTime.set(Calendar.SECOND, 0);


        // From Marshmallow on, the alarm is registered as an alarm clock whose show intent is the
        // same PendingIntent, and the system delivers such alarms exactly even in idle mode. Older
        // versions use setExact with RTC_WAKEUP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(alarmStartTime.getTimeInMillis(), pendingIntent),
                    pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), pendingIntent);
        }
    }
    /**
     * Returns the stored offline id unless it is missing or the text "n/a". It then falls back to
     * BHN_AZAN_LAST_KNOWN_IDF for azan index 1 and to BHN_AZAN_LAST_KNOWN_IDO for any other index,
     * with "" when the fallback is absent too.
     */
    public static String getOfflineId(int azanIndex, SharedPreferences sharedPreferences) {
        if (azanIndex == 1) {
            if (!sharedPreferences.getString("BHN_AZAN_OFFLINE_ID", "n/a").equals("n/a")) {
                return sharedPreferences.getString("BHN_AZAN_OFFLINE_ID", "");
            }
            return sharedPreferences.getString("BHN_AZAN_LAST_KNOWN_IDF", "");
        } else if (!sharedPreferences.getString("BHN_AZAN_OFFLINE_ID", "n/a").equals("n/a")) {
            return sharedPreferences.getString("BHN_AZAN_OFFLINE_ID", "");
        } else {
            return sharedPreferences.getString("BHN_AZAN_LAST_KNOWN_IDO", "");
        }
    }

    /**
     * Like getOfflineId, but each index has its own pair of keys: index 1 reads
     * BHN_AZAN_OFFLINE_RF and falls back to BHN_AZAN_LAST_KNOWN_RF, while any other index reads
     * the RO pair. A missing key and the stored text "n/a" both count as unset.
     */
    public static String getOfflineReference(int azanIndex, SharedPreferences sharedPreferences) {
        if (azanIndex == 1) {
            if (sharedPreferences.getString("BHN_AZAN_OFFLINE_RF", "n/a").equals("n/a")) {
                return sharedPreferences.getString("BHN_AZAN_LAST_KNOWN_RF", "");
            }
            return sharedPreferences.getString("BHN_AZAN_OFFLINE_RF", "");
        } else if (sharedPreferences.getString("BHN_AZAN_OFFLINE_RO", "n/a").equals("n/a")) {
            return sharedPreferences.getString("BHN_AZAN_LAST_KNOWN_RO", "");
        } else {
            return sharedPreferences.getString("BHN_AZAN_OFFLINE_RO", "");
        }
    }
    /**
     * Scans at most 50 running-service entries for the onlineAzanService class name, and a null
     * context reports false. On Android 8 and later getRunningServices lists only the caller's own
     * services, which still includes this app's service.
     */
    public static boolean isAzanServiceRunning(Context context) {
        if (context == null) {
            return false;
        }
        boolean running = false;
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(50)) {
            if (runningServiceInfo.service.getClassName().equals("in.soltetor.nfa.onlineAzanService")) {
                running = true;
            }
        }
        return running;
    }
    /**
     * The global flag, defaulting to true, gates everything: when it is false the result is false.
     * Otherwise a BHN_USER_OFFLINE_AZAN string other than "n/a" wins, true only for "true" in any
     * letter case; without it BHN_STUDENT_OFFLINE_AZAN decides, defaulting to false.
     */
    public static boolean isOfflineAzanEnabled(SharedPreferences sharedPreferences, String globalSetting) {
        boolean globallyEnabled = sharedPreferences.getBoolean(globalSetting, true);
        boolean enabled = false;
        if (globallyEnabled) {
            enabled = sharedPreferences.getBoolean("BHN_STUDENT_OFFLINE_AZAN", false);
            String studentSetting = sharedPreferences.getString("BHN_USER_OFFLINE_AZAN", "n/a");
            if (!studentSetting.equals("n/a")) {
                return Boolean.valueOf(studentSetting);
            }
        }
        return enabled;
    }
    /**
     * Fetches a chat voice note from the chat folder of the storage bucket into the local
     * OnlineAzan folder; when it is there the play button, with its listener, replaces the
     * progress bar.
     */
    public static void downloadChatAudio(Activity activity, String fileName, View playButton, View progressBar, View.OnClickListener play) {
        // The file lands in the OnlineAzan folder under the app's external files directory,
        // keeping the object's file name; the object key is that name under chat/.
        File local = new File(new File(activity.getExternalFilesDir(null), "/OnlineAzan"), fileName);
        initTransferUtility(activity).download("chat/" + fileName, local, new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only completion changes the views. Progress updates, other states and errors
                // leave the progress bar showing and the play button untouched.
                if (state != TransferState.COMPLETED) return;
                playButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                playButton.setTag(R.drawable.ic_baseline_play_arrow_24);
                playButton.setOnClickListener(play);
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
            }
        });
    }

    /**
     * Builds a new TransferUtility on each call. Its S3 client uses the ap-south-1 region,
     * path-style bucket addressing and no content MD5 check, and the rest of the setup comes from
     * the app's AWSConfiguration resource.
     */
    public static TransferUtility initTransferUtility(Context context) {
        TransferUtilityOptions options = new TransferUtilityOptions();
        AWSConfiguration awsConfiguration = new AWSConfiguration(context);
        TransferUtility.Builder builder = TransferUtility.builder();
        builder.context(context.getApplicationContext()).awsConfiguration(awsConfiguration).transferUtilityOptions(options);
        // The transfers check the network through this handler, which must exist first.
        com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler.getInstance(context.getApplicationContext());
        ClientConfiguration configuration = new ClientConfiguration();
        // Allows up to 1000 pooled connections with 15-second socket and connect timeouts; the
        // protocol is set to plain HTTP.
        configuration.setMaxConnections(1000);
        configuration.setSocketTimeout(15000);
        configuration.setConnectionTimeout(15000);
        configuration.setProtocol(Protocol.HTTP);
        // The S3 client: bucket storage.example (awsconfiguration.json), path-style, at the endpoint the
        // base-URL setting gives (data.DataStore.backendUrl), so https://storage.example/chat/<file> is the object.
        android.net.Uri endpoint = android.net.Uri.parse(data.DataStore.backendUrl("https://storage.example/"));
        com.amazonaws.services.s3.AmazonS3Client s3 = new com.amazonaws.services.s3.AmazonS3Client(new com.amazonaws.auth.BasicAWSCredentials("nfa", "nfa"), com.amazonaws.regions.Region.getRegion("ap-south-1"), configuration);
        s3.setS3ClientOptions(com.amazonaws.services.s3.S3ClientOptions.builder().setPathStyleAccess(true).skipContentMd5Check(true).build());
        TransferUtility transferUtility = builder.s3Client(s3).build();
        // build() points the client at the configured region; the endpoint is set after it.
        s3.setEndpoint(endpoint.getScheme() + "://" + endpoint.getEncodedAuthority());
        return transferUtility;
    }
    /**
     * Read-modify-write of BISMILLAH_CRITICAL_LOG: the old text, then a colon and newline, then
     * the entry, so the first entry yields "n/a:" and a newline before it. apply writes to disk
     * asynchronously, but the new value is visible to later reads at once. Nothing here trims the
     * log.
     */
    public static void appendCriticalLog(SharedPreferences sharedPreferences, String logEntry) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        StringBuilder sb = new StringBuilder();
        sb.append(sharedPreferences.getString("BISMILLAH_CRITICAL_LOG", "n/a"));

        sb.append(":");
        sb.append("\n");
        sb.append(logEntry);
        edit.putString("BISMILLAH_CRITICAL_LOG", sb.toString());
        edit.apply();
    }
    /**
     * Starts onlineAzanService only when isAzanServiceRunning reports it absent. On Android 8 and
     * later it creates the notification channel and builds the welcome notification. It then
     * passes that notification in the intent, with ongoing id 15 and remove-notification true, to
     * NotificationHelper.startForegroundService; earlier versions use a plain startService.
     */
    public static void startOnlineAzanService(Context context) {
        if (!isAzanServiceRunning(context)) {
            Intent intent = new Intent(context, onlineAzanService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = context.getString(R.string.channel_name);
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                NotificationChannel channel = NotificationHelper.createBhnChannel(channelName);
                context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Bitmap logo = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.logo);
                // The builder targets channel id "bhn", so the channel created just above must
                // carry that id for the notification to show.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "bhn");
                builder.setSmallIcon(R.drawable.ic_baseline_reply_24);
                builder.setLargeIcon(logo);
                builder.setContentTitle("Welcome to online azan!");
                builder.setContentText("Have a wonderfule spiritual experience");
                builder.setContentIntent(contentIntent);
                Notification notification = builder.build();
                intent.putExtra("notification", notification);
                intent.putExtra("ongoing-notification-id", 15);
                intent.putExtra("remove-notification", true);
                NotificationHelper.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
            // Blocks the calling thread for 3 seconds after a start request; no sleep happens when
            // the service was already running.
            SystemClock.sleep(3000L);
        }
    }
    /**
     * Cancels the alarm scheduleAlarm set with specialCode 0, using request code 10923402 +
     * requestCode. PendingIntent matching ignores extras and flags, so this intent matches the
     * scheduled one by target class and request code alone. Exceptions from cancel are ignored.
     */
    public static void cancelAzanAlarm(Context context, int requestCode) {
        Intent intent = new Intent(context, AlarmManagerBroadcastReceiver.class);
        intent.putExtra("onetime", Boolean.FALSE);
        PendingIntent broadcast = PendingIntent.getBroadcast(context.getApplicationContext(), 10923402 + requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            alarmManager.cancel(broadcast);
        } catch (Exception unused) {
        }
    }
    /**
     * Counterpart for specialCode 200: 10923602 = 10923402 + 200, so requestCode 3 cancels request
     * code 10923605, the alarm scheduleAlarmMinus3 sets.
     */
    public static void cancelReminderAlarm(Context context, int requestCode) {
        Intent intent = new Intent(context, AlarmManagerBroadcastReceiver.class);
        intent.putExtra("onetime", Boolean.FALSE);
        PendingIntent broadcast = PendingIntent.getBroadcast(context.getApplicationContext(), 10923602 + requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            alarmManager.cancel(broadcast);
        } catch (Exception unused) {
        }
    }

    /**
     * Shows a long toast with a custom layout, red card and close icon. A NullPointerException
     * while inflating or filling the layout is swallowed, and then nothing is shown.
     */
    public static void showErrorToast(Activity activity, String message) {
        try {
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            View view = activity.getLayoutInflater().inflate(R.layout.toast_icon_text, null);
            ((TextView) view.findViewById(R.id.message)).setText(message);
            ((ImageView) view.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
            ((CardView) view.findViewById(R.id.parent_view)).setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
            toast.setView(view);
            toast.show();
        } catch (NullPointerException unused) {
        }
    }

    /**
     * Same layout with a green card and done icon, but without the catch, so a view missing from
     * the layout throws to the caller.
     */
    public static void showSuccessToast(Activity activity, String message) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        View view = activity.getLayoutInflater().inflate(R.layout.toast_icon_text, null);
        ((TextView) view.findViewById(R.id.message)).setText(message);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
        ((CardView) view.findViewById(R.id.parent_view)).setCardBackgroundColor(activity.getResources().getColor(R.color.green_500));
        toast.setView(view);
        toast.show();
    }
    /**
     * Replaces the last two characters with "99": "user12" becomes "user99". Input shorter than
     * two characters throws StringIndexOutOfBoundsException.
     */
    public static String replaceSuffixWith99(String userId) {
        return userId.substring(0, userId.length() - 2) + "99";
    }
    /**
     * Reads the last 15 characters as an 8-digit yyyyMMdd date, one separator character and a
     * 6-digit HHmmss time, and returns the date as dd-MM-yyyy. The time parts are extracted but
     * not used. Example: an id ending in 12345678_123456 gives 78-56-1234, and ids shorter than 15
     * characters throw.
     */
    public static String toDisplayDate(String id) {
        int length = id.length();
        String stamp = id.substring(length - 15, length);
        String date = stamp.substring(0, 8);
        String time = stamp.substring(9, 15);
        String day = date.substring(6, 8);
        String month = date.substring(4, 6);
        String year = date.substring(0, 4);
        String hour = time.substring(0, 2);
        String minute = time.substring(2, 4);
        StringBuilder sb = new StringBuilder();
        sb.append(day);
        sb.append("-");
        sb.append(month);
        sb.append("-");
        sb.append(year);
        return sb.toString();
    }
    /**
     * Whole days from start to end: the millisecond difference divided by 86,400,000 with Java
     * truncation toward zero, so 36 hours gives 1 and minus 36 hours gives -1. Day-length changes
     * are ignored, so a 23-hour span counts as 0. The day, hour, minute and second breakdown goes
     * only to standard output.
     */
    public static long daysBetween(Date startDate, Date endDate) {
        long difference = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + difference);
        long days = difference / 86400000;
        long dayRemainder = difference % 86400000;
        long hours = dayRemainder / 3600000;
        long hourRemainder = dayRemainder % 3600000;
        long minutes = hourRemainder / 60000;
        System.out.printf("%d days, %d hours, %d minutes, %d seconds%n", days, hours, minutes, (hourRemainder % 60000) / 1000);
        return days;
    }
    /**
     * Lists the section names stored for the classroom title in the activity's classroomSubjects,
     * which showClassroomDialog fills; without that dialog having run for the title the list is
     * empty. The view must be a TextView, since its text picks the preselected entry, and both
     * listeners get mode 1.
     */
    public static void showSectionDialog(final View view, FragmentActivity activity, String title) {
        final WhatsappMainActivity mainActivity = (WhatsappMainActivity) activity;
        ArrayList<String> names = new ArrayList<>();
        JSONArray sections = new JSONArray();
        try {
            // Missing sections leave the list empty. An entry lacking id, name or idMembers throws
            // JSONException, which ends the loop and keeps the names read before it.
            sections = (JSONArray) mainActivity.classroomSubjects.get(title);
            if (sections != null) {
                for (int i = 0; i <= sections.length() - 1; i++) {
                    String sectionId = sections.getJSONObject(i).getString("id");
                    String name = sections.getJSONObject(i).getString("name");
                    sections.getJSONObject(i).getJSONArray("idMembers");
                    names.add(name);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        classroomNames = names.toArray(new String[names.size()]);
        selectedItem = ((TextView) view).getText().toString();
        int selectedIndex = 0;
        // Preselects the last entry equal to the view's text, or the first entry when nothing
        // matches.
        for (int i = 0; i < classroomNames.length; i++) {
            if (selectedItem.equals(classroomNames[i])) {
                selectedIndex = i;
            }
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("Classroom");
        // single-choice list with the current value pre-selected
        alertDialog.setSingleChoiceItems(classroomNames, selectedIndex, new ChoiceDialogClickListener(1));
        alertDialog.setPositiveButton("OK", new TextSetListener(view,1));

        alertDialog.setOnDismissListener(null);
        alertDialog.create().show();


    }
    /**
     * Offers the fixed choices "1" to "12" with the view's current text preselected, and passes
     * mode 2 to both listeners.
     */
    public static void showNumberPicker(final View view, FragmentActivity activity) {
        String classroomList = ((WhatsappMainActivity) activity).userPrefs.getString("BHN_CLASSROOM_LIST", "");

        ArrayList<String> numbers = new ArrayList<>();
        for (int i = 1; i<= 12 ; i++) {
            numbers.add(Integer.toString(i));
        }
        classroomNames = numbers.toArray(new String[numbers.size()]);
        selectedItem = ((TextView) view).getText().toString();
        int selectedIndex = 0;
        for (int i = 0; i < classroomNames.length; i++) {
            if (selectedItem.equals(classroomNames[i])) {
                selectedIndex = i;
            }
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("");




        // single-choice list with the current value pre-selected
        alertDialog.setSingleChoiceItems(classroomNames, selectedIndex, new ChoiceDialogClickListener(2));


        alertDialog.setPositiveButton("OK", new TextSetListener(view, 2));

        alertDialog.setOnDismissListener(null);
        alertDialog.create().show();


    }





    /**
     * Parses BHN_CLASSROOM_LIST as a JSON array of objects with id, name and cards, and stores
     * each cards array in classroomSubjects under its name for showSectionDialog. An empty or
     * unparsable list, or an entry missing a field, stops at the JSONException with the names read
     * so far. Two classrooms with the same name both appear in the list, but the map keeps only
     * the later cards; both listeners get mode 0.
     */
    public static void showClassroomDialog(View view, FragmentActivity activity) {
        WhatsappMainActivity mainActivity = (WhatsappMainActivity)activity;
        String classroomList = mainActivity.userPrefs.getString("BHN_CLASSROOM_LIST", "");
        ArrayList<String> names = new ArrayList<>();
        JSONArray classrooms = new JSONArray();
        try {
            classrooms = new JSONArray(classroomList);
            for (int i = 0; i <= classrooms.length() - 1; i++) {
                String classroomId = classrooms.getJSONObject(i).getString("id");
                String name = classrooms.getJSONObject(i).getString("name");
                mainActivity.classroomSubjects.put(name, classrooms.getJSONObject(i).getJSONArray("cards"));
                names.add(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        classroomNames = names.toArray(new String[names.size()]);
        selectedItem = ((TextView)view).getText().toString();
        int selectedIndex = 0;
        for(int i = 0; i < classroomNames.length;i++) {
            if(selectedItem.equals(classroomNames[i])) {
                selectedIndex = i;
            }
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("Classroom");

        // single-choice list with the current value pre-selected
        alertDialog.setSingleChoiceItems(classroomNames, selectedIndex, new ChoiceDialogClickListener(0));


        alertDialog.setPositiveButton("OK", new TextSetListener(view,0));

        alertDialog.setOnDismissListener(null);

        // create and show the alert dialog
        alertDialog.create().show();
    }

    /**
     * Opens a chooser titled "Share using" for an ACTION_SEND of the text, typed text/html.
     */
    public static void shareText(Activity activity, String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/html");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(sendIntent, "Share using"));
    }
    /**
     * Opens a WhatsApp send link to the fixed number with msg URL-encoded, so "a b&c" becomes
     * a%20b%26c. The installed-package check only picks a branch; both branches start the same
     * ACTION_VIEW intent, which the system routes to WhatsApp or a browser.
     */
    public static void shareToWhatsapp(View v, String msg) {

        String toNumber = "+15555550100";
        String url = "https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + Uri.encode(msg);
        try {
            PackageManager pm = v.getContext().getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            v.getContext().startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

    }
    /**
     * Same link without text, opening a chat with the fixed number.
     */
    public static void openWhatsappChat(View v) {

        String toNumber = "+15555550100";
        try {
            PackageManager pm = v.getContext().getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://api.whatsapp.com/send?phone="+toNumber));
            v.getContext().startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="+toNumber)));
        }

    }
    /**
     * False for null or empty text, otherwise true when the length reaches minLength, so "abc"
     * passes a minimum of 3.
     */
    public static boolean isMinLength(int minLength, String text) {
        return !TextUtils.isEmpty(text) && text.length() >= minLength;
    }

    /**
     * Asks AzanOfflineDownload to add a download through the media3 DownloadService add action.
     * The URL serves as both content id and URI, which lets removeOfflineDownload remove it by the
     * same URL. Foreground false and stop reason 0, meaning none, let the download start at once.
     */
    public static void startOfflineDownload(Context context, String azanUrl) {
        Uri uri = Uri.parse(azanUrl);

        DownloadRequest downloadRequest =
                new DownloadRequest.Builder(azanUrl, uri).build();

        context.startService(
                new Intent(context, AzanOfflineDownload.class)
                        .setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD")
                        .putExtra("foreground", false)
                        .putExtra("download_request", downloadRequest)
                        .putExtra("stop_reason", 0));

    }
    /**
     * Sends the remove action with the URL as content id, matching the id startOfflineDownload
     * used.
     */
    public static void removeOfflineDownload(Context context, String azanUrl) {
        Uri uri = Uri.parse(azanUrl);

        context.startService(
                new Intent(context, AzanOfflineDownload.class)
                        .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                        .putExtra("foreground", false)
                        .putExtra("content_id", azanUrl));


    }

    /**
     * Formats a count of seconds as HH:MM:SS and leaves out the hour part when it is zero: "3725"
     * gives 01:02:05, "3605" gives 01:00:05 and "65" gives 01:05. Hours above 99 print in full,
     * zero or negative input gives 00:00, and non-numeric text throws NumberFormatException.
     */
    public static String formatSecondsAsTime(String secs) {
        int totalSeconds = Integer.valueOf(secs);

        int hours = totalSeconds / 3600;
        int remainder = totalSeconds % 3600;

        int minutes = remainder / 60;
        int seconds = remainder % 60;
        int h = (int) Math.floor(hours);
        int m = (int) Math.floor(minutes);
        int s = (int) Math.floor(seconds);

        String result = "";
        if(h>0) {
            String str = "";

            if(h>9) {
                str  = String.valueOf(h);
            } else {
                str = "0" + String.valueOf(h);
            }
            result = result + str+":";
        } if(m>0){
            String str = "";
            if(m>9) {
                str  = String.valueOf(m);
            } else {
                str = "0" + String.valueOf(m);
            }

            result = result + str+":";
        } else {
            result = result + "00:";
        }
        if(s>0) {
            String str = "";
            if(s>9) {
                str  = String.valueOf(s);
            } else {
                str = "0" + String.valueOf(s);
            }
            result = result + str;
        } else {
            result = result + "00";
        }

        return result;
    }
    /**
     * Each step sits in its own try, so a failure of clearApplicationUserData still lets the cache
     * directory be deleted; both print their exception and go on.
     */
    public static void clearAppData(Context context) {
        try {
            // clearing app data
            ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData(); // note: it has a return value!
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            deleteRecursively(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Depth-first delete that returns true only when every file and the directory itself were
     * removed. It stops at the first child that fails, leaving the remaining children in place. A
     * null path, or one that is neither file nor directory such as a path that does not exist,
     * returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()){
            return dir.delete();
        } else {
            return false;
        }
    }
    /**
     * Stores the HLS URL built from the classroom id twice under BHN_PLAY_URL, so id "abc" gives
     * .../abc/abc.m3u8, then navigates with actionId. The URL is saved before navigating, so it
     * stays even when navigate throws IllegalArgumentException, as it does for an action the
     * current destination does not know; that exception is ignored.
     */
    public static void setPlayUrlAndNavigate(SharedPreferences sharedPreferences, String classRoomId, View v, int actionId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("BHN_PLAY_URL", "https://media.example/" + classRoomId + "/" + classRoomId + ".m3u8");
        editor.apply();

        try {
            Navigation.findNavController(v).navigate(actionId, null);
        }catch (IllegalArgumentException e) {
        }
    }

    /**
     * Reads an H:M time for requestCode 1 to 5 from the matching BHN_STUDENT_CURRENT key and
     * schedules an alarm three minutes later with specialCode 0, the code cancelAzanAlarm uses.
     * Any other request code leaves time empty, and parseInt("") throws NumberFormatException, as
     * does a missing or malformed stored value.
     */
    public static void scheduleAlarmPlus3(int requestCode, SharedPreferences sharedPreferences, Context context) {
        String time = "";
        switch (requestCode) {
            case 5:
                time = sharedPreferences.getString("BHN_STUDENT_CURRENT_CLASS", "");
                break;
            case 4:
                time = sharedPreferences.getString("BHN_STUDENT_CURRENT_PHONE", "");
                break;
            case 3:
                time = sharedPreferences.getString("BHN_STUDENT_CURRENT_EMAIL", "");
                break;
            case 2:
                time = sharedPreferences.getString("BHN_STUDENT_CURRENT_NAME", "");
                break;
            case 1:
                time = sharedPreferences.getString("BHN_STUDENT_CURRENT_USERID", "");
                break;
        }

        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        // Rolls into the next hour: 10:58 gives hour 11 and minute 3 - (60 - 58) = 1, so 11:01,
        // while 10:56 stays in its hour as 10:59.
        if (minute >= 57) {
            scheduleAlarm(hour + 1, 3 - (60 - minute), context, requestCode, 0);
        } else {
            scheduleAlarm(hour, minute + 3, context, requestCode, 0);
        }
    }
    /**
     * Same lookup, but schedules three minutes earlier with specialCode 200, the code
     * cancelReminderAlarm uses.
     */
    public static void scheduleAlarmMinus3(int requestCode, SharedPreferences sharedPreferences, Context context) {
        String time = "";
        switch (requestCode) {
            case 5:
                time = sharedPreferences.getString("BHN_STUDENT_CURRENT_CLASS", "");
                break;
            case 4:
                time = sharedPreferences.getString("BHN_STUDENT_CURRENT_PHONE", "");
                break;
            case 3:
                time = sharedPreferences.getString("BHN_STUDENT_CURRENT_EMAIL", "");
                break;
            case 2:
                time = sharedPreferences.getString("BHN_STUDENT_CURRENT_NAME", "");
                break;
            case 1:
                time = sharedPreferences.getString("BHN_STUDENT_CURRENT_USERID", "");
                break;
        }

        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        // Borrows from the hour: 10:01 becomes 9:58 (57 + 1), while 10:05 simply becomes 10:02.
        if (minute < 3) {
            hour--;
            minute = 57 + minute;
        } else {
            minute = minute - 3;
        }
        scheduleAlarm(hour, minute, context, requestCode, 200);
    }
}
