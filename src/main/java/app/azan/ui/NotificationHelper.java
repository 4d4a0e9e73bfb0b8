/*
 * Static wrappers around Android calls that only exist from API 26 (O) or 28 (P). Each wrapper is
 * marked @RequiresApi, so callers must check SDK_INT before using it. Most of them build or look
 * up NotificationChannel objects with fixed ids and importance levels. The rest start a foreground
 * service, set a configuration's color mode, clip a canvas, or enable a StrictMode check. The
 * class is abstract, holds no state and has only static members.
 */
package app.azan.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

public abstract class NotificationHelper {

    public static void noop()
    {

    }
    /**
     * Uses the same "bhn" id as createAzanTimeChannel, but with default rather than high
     * importance.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createBhnChannel(String humanReadableTitle)
    {
        // The channel is only built here. It takes effect once passed to
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel("bhn", humanReadableTitle,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setChannelDescription(NotificationChannel notificationChannel)
    {
        notificationChannel.setDescription("descrption");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startForegroundService(Context context, Intent intent) {
        // Android requires the started service to call startForeground soon after it starts.
        context.startForegroundService(intent);
    }
    /**
     * FragmentActivity is a Context, so a call with a FragmentActivity picks this overload. It
     * does the same thing as the Context version.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startForegroundService(FragmentActivity context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * The caller chooses the id, and the channel gets low importance.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String id, String humanReadableTitle)
    {
        return new NotificationChannel(id, humanReadableTitle,
                NotificationManager.IMPORTANCE_LOW);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel getFallbackChannel(NotificationManager manager)
    {
        // Returns null if no channel with this id has been registered.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager)
    {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createFallbackChannel(String humanReadableTitle)
    {
        // Uses the same id that getFallbackChannel looks up, so that lookup finds this channel
        // once it is registered.
        return new NotificationChannel("fcm_fallback_notification_channel", humanReadableTitle,
                NotificationManager.IMPORTANCE_DEFAULT);
    }



    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createUrgentChannel(String humanReadableTitle)
    {
        return new NotificationChannel("in.soltetor.nfa.urgent", humanReadableTitle,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createAvailabilityChannel(String humanReadableTitle)
    {
        // Uses the id looked up by getAvailabilityChannel, with high importance.
        return new NotificationChannel("com.google.android.gms.availability", humanReadableTitle,
                    NotificationManager.IMPORTANCE_HIGH);
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createAzanTimeChannel()
    {
        return new NotificationChannel("bhn", "Azan Time",
                    NotificationManager.IMPORTANCE_HIGH);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createMyChannel() {
        // Fixed id and title. Only the importance level is left at default.
        return new NotificationChannel("my_channel_200", "Channel human readable title1",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setColorMode(Configuration configuration, int colorMode)
    {
        // Writes the field directly on the given Configuration, which the caller must then apply.
        configuration.colorMode = colorMode;
    }
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void clipOutRect(@NonNull Canvas canvas, @NonNull RectF rect) {
        // Removes the rectangle from the canvas's current clip region.
        canvas.clipOutRect(rect);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder)
    {
        // Changes the builder in place, so the policy must be built from it afterwards.
        builder.detectUnbufferedIo();
    }


}
