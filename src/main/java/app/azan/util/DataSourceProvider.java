/*
 * Builds the media3 sources for the azan player and downloader, which share one on-disk
 * SimpleCache. Playback reads the cache first and falls back to the network, while the
 * DownloadManager fills the same cache. Both key entries by URI path through CLIP_KEY and rewrite
 * each network URI with DataStore.backendUrl when a request opens. The cache, its database
 * provider and the manager are lazy statics behind class-level synchronization, and
 * getDownloadManager calls getCache first because it needs the provider that getCache creates.
 */
package app.azan.util;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.File;
import java.util.concurrent.Executors;

import data.DataStore;

/**
 * Data sources of the azan player: assets (the Bismillah clip) and HTTP segments. Every URL goes
 * through the app's backend setting (DataStore.backendUrl), as the Volley requests do.
 */
public final class DataSourceProvider {
    public static DataSource.Factory createDataSourceFactory(Context context) {
        DataSource.Factory upstream = new DefaultDataSource.Factory(context, new DefaultHttpDataSource.Factory());
        // The rewrite sits upstream of the cache layer, so the cache key comes from the URI before
        // backendUrl changes it: a clip with path /clips/a.mp3 is keyed /clips/a.mp3 whatever host
        // serves it. The cache layer built below has no write sink, so streaming only reads cached
        // clips and never adds to them.
        DataSource.Factory network = new ResolvingDataSource.Factory(upstream,
                spec -> spec.withUri(Uri.parse(DataStore.backendUrl(spec.uri.toString()))));
        // Offline azan clips downloaded by AzanOfflineDownload are read from the cache first.
        return new CacheDataSource.Factory().setCache(getCache(context)).setCacheKeyFactory(CLIP_KEY).setUpstreamDataSourceFactory(network).setCacheWriteDataSinkFactory(null);
    }

    /** The cache key of a clip: its path below the host, one for the download and the play URL of the media store. */
    private static final CacheKeyFactory CLIP_KEY = spec -> spec.uri.getPath();

    /**
     * Shared by getCache and getDownloadManager, and set only inside those synchronized getters.
     */
    private static StandaloneDatabaseProvider databaseProvider;
    private static SimpleCache cache;
    private static DownloadManager downloadManager;

    /** The azan media cache, where AzanOfflineDownload keeps the clips under CLIP_KEY. */
    public static synchronized SimpleCache getCache(Context context) {
        // media3 allows only one SimpleCache per folder at a time, so it is created once here and
        // reused. The application context keeps no activity alive in these statics.
        if (cache == null) {
            databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
            cache = new SimpleCache(new File(context.getApplicationContext().getFilesDir(), "azan_downloads"), new NoOpCacheEvictor(), databaseProvider);
        }
        return cache;
    }

    /** Downloads into the cache from the network (backend setting applied). */
    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            // Ensures cache and databaseProvider exist, because the download index below reads
            // databaseProvider.
            getCache(context);
            DataSource.Factory upstream = new DefaultDataSource.Factory(context.getApplicationContext(), new DefaultHttpDataSource.Factory());
            // Unlike playback, this CacheDataSource keeps its default write sink, so downloaded
            // bytes land in the cache under the same CLIP_KEY that playback looks up. Two threads
            // run downloads.
            downloadManager = new DownloadManager(context.getApplicationContext(), new DefaultDownloadIndex(databaseProvider), new DefaultDownloaderFactory(
                    new CacheDataSource.Factory().setCache(cache).setCacheKeyFactory(CLIP_KEY).setUpstreamDataSourceFactory(new ResolvingDataSource.Factory(upstream,
                    spec -> spec.withUri(Uri.parse(DataStore.backendUrl(spec.uri.toString()))))), Executors.newFixedThreadPool(2)));
        }
        return downloadManager;
    }
}
