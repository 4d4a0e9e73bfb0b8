/*
 * Runs the azan playback as a foreground service. onStartCommand registers a receiver for "MyData"
 * local broadcasts and posts the ongoing notification. playAudio builds a playlist that starts
 * with a bundled asset, followed by numbered remote segments, and plays it through one static
 * ExoPlayer. onTaskRemoved schedules a restart 10 seconds later. onDestroy unregisters the
 * receiver and releases the player. The "global" preferences loaded in onCreate supply the volume,
 * segment count, file extension and masjid name, and they hold the critical log.
 */
package in.soltetor.nfa;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import androidx.core.app.AlarmManagerCompat;

import app.azan.util.AzanUtils;
import app.azan.util.DataSourceProvider;

import app.listeners.MultiReceiver;

import util.AppUtils;

import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;

import notification.NotificationChannelFactory;

import ui.settings.AzanLoadErrorPolicy;
import ui.settings.PlayerEventHandler;

public class onlineAzanService extends Service {


    /**
     * Static, so there is one player per process. playAudio replaces it and onDestroy releases it.
     */
    public static ExoPlayer player;
    public SharedPreferences prefs;
    public final String logTag = "ftakelesson";
    public String azanKey = "0";
    public String offline = "";
    public String manualTrigger = "no";
    public String todayDate = "";
    public String lastDownloadDate = "";
    public boolean isPlaying = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();
        prefs = context.getSharedPreferences("global", Context.MODE_PRIVATE);
        super.onCreate();

    }


    /**
     * Builds a new player and playlist on every call. An exception during setup is caught, written
     * to the critical log, and a half-built player is released.
     */
    public static void playAudio(onlineAzanService context, String identity, String rs, String filename) {


        try {


            Log.d(context.logTag, "playAudio: before clearing exoplayer " + identity + " " + filename + " " + rs);

            // The old player is stopped and released before a new one is built, so two playlists
            // never sound at once.
            if (player != null) {
                player.stop();
                player.clearMediaItems();
                player.release();
                player = null;
            }


            // Attached to the media source factory, so it governs every segment load in the
            // playlist.
            AzanLoadErrorPolicy errorHandlingPolicy = new AzanLoadErrorPolicy(context, 1);

            DataSource.Factory dataSourceFactory = DataSourceProvider.createDataSourceFactory(context.getApplicationContext());

            ExoPlayer.Builder builder = new ExoPlayer.Builder(context.getApplicationContext());


            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context.getApplicationContext());
            mediaSourceFactory.setDataSourceFactory(dataSourceFactory);

            mediaSourceFactory.setLoadErrorHandlingPolicy(errorHandlingPolicy);

            builder.setMediaSourceFactory(mediaSourceFactory);

            player = builder.build();


            // A stored 0 stays 0 (muted). Any other value is scaled as a percentage: 100 gives 1.0
            // and 40 gives 0.4.
            int volumePercent = context.prefs.getInt("SEEK_BAR_POSITION", 100);
            float volume = volumePercent;
            if (volumePercent != 0) {
                volume = (float) volumePercent / 100;
            }
            player.setVolume(volume);
            AzanUtils.appendCriticalLog(context.prefs, "Volume set");

            // Segment URLs are this prefix plus the index and the extension, for example
            // "…_2.3gp".
            String rsUrl = "http://media.example/" + identity + "/" + rs + "/" + filename + "_";
            // this recording is served from a fixed path
            if (identity.equals("ap-south-1:00000000-0000-0000-0000-000000000000") && filename.equals("bv0qVAjBz0foOjRM8mrnTIOVGAPASf")) {
                rsUrl = "http://media.example/ap-south-1:00000000-0000-0000-0000-000000000000/107991977/bv0qVAjBz0foOjRM8mrnTIOVGAPASf_";
            }


            if (context.prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)) {
                AppUtils.sendWarningLog(context.getApplicationContext(), context.prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"), "Bismillah going to create playlist");
            }

            // The bundled asset is always item 0, so it plays before any remote segment loads.
            player.addMediaItem(MediaItem.fromUri(Uri.parse("asset:///Bismillah.mp3")));
            // Indexes run from 2 to the loop count inclusive. With the default 150 that adds 149
            // remote items, for 150 items in total.
            for (int i = 2; i <= context.prefs.getInt("UMMAH_CONFIG_LOOP_COUNT", 150); i++) {

                player.addMediaItem(MediaItem.fromUri(rsUrl + i + context.prefs.getString("UMMAH_CONFIG_FILE_EXTN", ".3gp")));
                // Only the first remote URL is logged, which keeps the log to one line per
                // playlist.
                if (i == 2) {
                    AzanUtils.appendCriticalLog(context.prefs, "Media " + rsUrl + i + context.prefs.getString("UMMAH_CONFIG_FILE_EXTN", ".3gp"));
                }

            }


            // The Wi-Fi and wake locks keep the radio and CPU up while segments stream with the
            // screen off. The player holds them while it plays and lets them go when it stops or ends.
            player.setWakeMode(C.WAKE_MODE_NETWORK);

            // prepare() followed by setPlayWhenReady(true) starts playback as soon as the first
            // item has buffered.
            player.prepare();


            player.setPlayWhenReady(true);

            // The listener is added last, after the playlist is queued.
            player.addListener(new PlayerEventHandler(context, 1));
        } catch (Exception e) {
            // The failure is logged and swallowed, so the caller receives no error and no player
            // is left behind.
            AzanUtils.appendCriticalLog(context.prefs, "playAudio failed " + e);
            if (player != null) {
                player.release();
                player = null;
            }
        }


    }


    /**
     * When the app's task is swiped away, schedules a one-shot restart of this service 10 s later
     * (ELAPSED_REALTIME_WAKEUP plus 10000 ms), which wakes the device if needed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        AzanUtils.appendCriticalLog(prefs, "Task removed");

        Intent restartService = new Intent(getApplicationContext(),
                this.getClass());
        // The package is set explicitly, so the restart intent can resolve only within this app.
        restartService.setPackage(getPackageName());
        // Request code 1 with FLAG_ONE_SHOT: the pending intent can fire only once. FLAG_IMMUTABLE
        // stops other apps from changing it.
        PendingIntent restartServicePI = PendingIntent.getService(
                getApplicationContext(), 1, restartService,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        // Where supported, the exact alarm may fire even while the device is idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmService, AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10000, restartServicePI);

        } else {
            alarmService.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10000, restartServicePI);
        }

        super.onTaskRemoved(rootIntent);

    }


    @Override
    public void onDestroy() {
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);
        // Mirrors the registration in onStartCommand, so no receiver outlives the service.
        broadcaster.unregisterReceiver(receiver);

        AzanUtils.appendCriticalLog(prefs, "destroy called");
        super.onDestroy();

        // The player is released whether playing, paused or idle, and with it the locks.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.clearMediaItems();
            player.release();
            player = null;
        }
        AzanUtils.appendCriticalLog(prefs, "Task removed");
        Intent restartService = new Intent(getApplicationContext(),
                this.getClass());
        restartService.setPackage(getPackageName());
        PendingIntent restartServicePI = PendingIntent.getService(
                getApplicationContext(), 1, restartService,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);


    }


    /**
     * Created with the service and re-registered on each start command to receive "MyData"
     * broadcasts.
     */
    public final MultiReceiver receiver = new MultiReceiver(13, this);

    /**
     * Each start re-registers the receiver, rebuilds the notification and promotes the service to
     * the foreground. START_STICKY asks the system to recreate the service after it is killed.
     */
    @Override

    public int onStartCommand(Intent intent, int flags, int startId) {

        AzanUtils.appendCriticalLog(prefs, "Starting FS ");

        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);
        // A repeated start command must not register the receiver a second time.
        broadcaster.unregisterReceiver(receiver);
        broadcaster.registerReceiver(receiver, new IntentFilter("MyData"));
        PendingIntent contentIntent;

        // Tapping the notification opens the main activity on its settings screen.
        Intent intentForSettings = new Intent(this, WhatsappMainActivityNew.class);
        intentForSettings.putExtra("menuFragment", "settings");
        contentIntent = PendingIntent
                .getActivity(this, 0, intentForSettings,
                        PendingIntent.FLAG_IMMUTABLE);

        // From API 26 on, notifications need a channel, which is created here before it is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelFactory.createDefaultApplicationNotificationChannel();
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, "my_channel_01")
                            .setSmallIcon(R.drawable.logo)
                            .setOngoing(true)
                            .setContentTitle("Connected to " + prefs.getString("BHN_MASJID_NAME", ""))
                            .setContentText("Click here for Settings")
                            .setContentIntent(contentIntent);

            // From API 30 on, the service declares the media-playback type when it enters the
            // foreground.
            int fgsFlags = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // lastly, Android 11 (API level 30)
                fgsFlags |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
            }

            // Notification id 1 is reused on each start, so repeated starts update one
            // notification instead of adding more.
            ServiceCompat.startForeground(this, 1, builder.build(), fgsFlags);
            AzanUtils.appendCriticalLog(prefs, "FS >= 26");
        } else {

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, "my_channel_01")
                            .setSmallIcon(R.drawable.logo)
                            .setOngoing(true)
                            .setContentTitle("Connected to " + prefs.getString("BHN_MASJID_NAME", ""))
                            .setContentText("Click here for Settings")
                            .setContentIntent(contentIntent)
                            .setShowWhen(true);

            // Below API 26 there is no channel or service type, and the notification shows its
            // time.
            ServiceCompat.startForeground(this, 1, builder.build(), 0);
            AzanUtils.appendCriticalLog(prefs, "FS < 26");
        }


        return START_STICKY;


    }

}
