/*
 * Runs Media3 downloads through the DownloadManager that DataSourceProvider supplies, with no
 * scheduler and no foreground notification. Start and removal requests reach it through the
 * DownloadService base class.
 */
package in.soltetor.nfa.s3transferutility;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.Scheduler;

import java.util.List;

import app.azan.util.DataSourceProvider;

/**
 * Downloads the offline azan clips (AzanUtils.startOfflineDownload / removeOfflineDownload) into
 * the azan media cache, in the background without a notification.
 */
public class AzanOfflineDownload extends DownloadService {
    public AzanOfflineDownload() {
        // FOREGROUND_NOTIFICATION_ID_NONE keeps the service out of the foreground, so the base
        // class does not ask getForegroundNotification for a notification.
        super(FOREGROUND_NOTIFICATION_ID_NONE);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return DataSourceProvider.getDownloadManager(this);
    }

    @Override
    protected Scheduler getScheduler() {
        // With no scheduler, downloads waiting on unmet requirements are not restarted by the
        // system while the service is stopped.
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        throw new UnsupportedOperationException();
    }
}
