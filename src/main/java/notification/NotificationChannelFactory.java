/*
 * Builds the notification channel with id my_channel_01, shown to the user as Online azan. Its low
 * importance means notifications arrive without sound.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * The channel of onlineAzanService's ongoing notification ("my_channel_01").
 */
public final class NotificationChannelFactory {
    /**
     * Notification channels exist only from API 26, so callers must check the version before
     * calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createDefaultApplicationNotificationChannel() {
        return new NotificationChannel("my_channel_01", "Online azan", NotificationManager.IMPORTANCE_LOW);
    }
}
