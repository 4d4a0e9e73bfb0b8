/*
 * Handles incoming push messages for the azan feature. It reads three values from the message data
 * and, on Android O and later, posts a silent high-priority notification. That notification opens
 * the main screen when tapped and offers a stop action. The handler then optionally sends a debug
 * log, logs whether the online azan service appears to be running, and starts that service. It
 * ends by broadcasting the three values inside the app under the action "MyData".
 */
package in.soltetor.nfa.utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Map;

import app.azan.ui.NotificationHelper;

import com.google.firebase.messaging.RemoteMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.azan.util.AzanUtils;

import in.soltetor.nfa.R;
import in.soltetor.nfa.SnoozeBroadcastReceiver;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;

import util.AppUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

public class bhnFirebase extends FirebaseMessagingService {
    public String azanKey;
    public String reference;

    public String identity;
    public LocalBroadcastManager localBroadcastManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        localBroadcastManager = LocalBroadcastManager.getInstance(bhnFirebase.this);
        final Map<String, String> data = remoteMessage.getData();
        // Any key missing from the payload leaves its field null, and that null is passed along in
        // the log and the broadcast.
        azanKey = data.getOrDefault("my_custom_key", null);
        reference = data.getOrDefault("my_custom_key2", null);
        identity = data.getOrDefault("my_custom_key3", null);
        // The channel and the notification are created only on Android O and later, so older
        // devices get no notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationHelper.createAzanTimeChannel();
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
            Intent snoozeIntent = new Intent(this, SnoozeBroadcastReceiver.class);
            Intent intentMainLanding = new Intent(this, WhatsappMainActivityNew.class);
            intentMainLanding.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            snoozeIntent.setAction("snooze");
            snoozeIntent.putExtra("EXTRA_NOTIFICATION_ID", 0);
            PendingIntent snoozePendingIntent =
                    PendingIntent.getBroadcast(this, 0, snoozeIntent, PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntentMainLanding =
                    PendingIntent.getActivity(this, 0, intentMainLanding, PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "bhn");
            builder.setSmallIcon(R.drawable.logo);
            builder.setContentTitle("Azan Started. Alhamdulillah !!");
            builder.setContentText("Expand this notification to stop azan");
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setContentIntent(pendingIntentMainLanding);
            // A silent notification keeps its own sound from overlapping the azan audio played
            // elsewhere.
            builder.setSilent(true);
            builder.addAction(R.drawable.logo, "STOP AZAN", snoozePendingIntent);
            // The fixed ID 786 makes each new message replace the earlier notification instead of
            // adding another.
            manager.notify(786, builder.build());
        }
        SharedPreferences settings = getApplicationContext().getSharedPreferences("global", MODE_PRIVATE);
        // The remote warning log is sent only when the debug flag is set in the "global"
        // preferences.
        if (settings.getBoolean("BHN_DEBUG_MODE_USER_ON", false)) {
            AppUtils.sendWarningLog(getApplicationContext(), settings.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"), "Bismillah received the azan message " + reference + "/" + identity);
        }
        // Whether the online azan service is currently running
        boolean serviceRunning = false;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 50 running services are checked. The result is only logged, and the
        // service is started below whether it was found or not.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(50)) {
            if ("in.soltetor.nfa.onlineAzanService".equals(service.service.getClassName())) {
                serviceRunning = true;
            }
        }
        AzanUtils.appendCriticalLog(settings, "SR Status: " + serviceRunning);
        AzanUtils.startOnlineAzanService(this);
        // LocalBroadcastManager delivers this intent only to receivers inside this app process.
        // The offline and manual-trigger extras are both "no" on this path.
        Intent intent = new Intent("MyData");
        intent.putExtra("ui", identity);
        intent.putExtra("myCustomKey", azanKey);
        intent.putExtra("rs", reference);
        intent.putExtra("offline", "no");
        intent.putExtra("mannualtrigger", "no");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Nothing happens when pending messages have been deleted.
     */
    @Override
    public void onDeletedMessages() {
    }
}
