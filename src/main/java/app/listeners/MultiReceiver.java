/*
 * Routes every broadcast to one of several handlers, chosen by the integer kind fixed at
 * construction, and casts the public target to whatever type that kind expects. Kinds 1 and 9 turn
 * the active network into a media3 C.NETWORK_TYPE value for two different listener types, kinds 3,
 * 4 and 8 ignore sticky replays, kind 6 retries requests when connectivity returns, kind 10 turns
 * update broadcasts into an InstallState, and kind 11 triggers a one-shot sync and then
 * unregisters itself. Kind 13 runs the azan pipeline against an onlineAzanService: it keeps a
 * reception counter, filters silent, disabled and duplicate requests in SharedPreferences, and
 * rebuilds the static onlineAzanService.player. Any other kind drives MainActivity controls from
 * remote-control actions. The typed constructors pin a matching kind and target; the generic one
 * does not, so a mismatched pair fails with ClassCastException only when a broadcast arrives.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import app.update.InstallState;
import fcm.FirebaseMessaging;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;
import in.soltetor.nfa.onlineAzanService;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import app.azan.RequestTracker;
import app.azan.util.AzanUtils;
import app.azan.util.DataSourceProvider;
import util.AppUtils;
import app.events.IntentHandler;
import app.logging.Logger;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import app.media.util.NetworkStateNotifier;
import app.media.util.NetworkTypeCallback;
import app.media.util.PlatformInfo;
import app.messaging.MessagingClient;
import app.monitor.ConnectivityMonitor;
import app.netstate.ConnectivityListener;
import app.netstate.DeviceInfo;
import app.network.EventHandler;
import app.network.EventParser;
import app.remote.RemoteConnection;
import app.requests.MonitorState;
import app.scheduler.StateChecker;
import app.state.StateHandler;
import app.state.StateParser;
import app.ui.ControlsPanel;
import app.update.ListenerRegistry;
import ui.settings.AzanLoadErrorPolicy;
import ui.settings.BrightnessRunnable;
import ui.settings.PlayerEventHandler;
import ui.settings.SettingsHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * One instance serves one purpose, since kind never changes inside onReceive; registering the same
 * object under several filters sends all of them through the same branch, so the branch must test
 * the action itself when it cares.
 */
public final class MultiReceiver extends BroadcastReceiver {
    /**
     * Equals the kind whose branch calls Refresher.refresh; the constructors below pass their
     * kinds as literals instead of using this constant.
     */
    public static final int defaultKind = 0;
    /**
     * Kinds 0 to 13 have their own cases; any other value falls into the default branch, which
     * requires target to be a RemoteConnection whose activity is a MainActivity.
     */
    public int kind;
    /**
     * Cast afresh on every delivery, so its runtime type must match kind for the whole time the
     * receiver stays registered; kind 11 sets it to null after its one use.
     */
    public Object target;

    /**
     * Accepts any pairing without checking it; prefer the typed constructors below, which fix a
     * kind that matches the target's type.
     */
    public MultiReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Receives a C.NETWORK_TYPE_* value in kinds 1 and 9, and is definitely assigned on every
        // path before it is read.
        int state;
        int kind = this.kind;

        switch (kind) {
            case 0:
                // Kind 0 takes no data from the intent and just asks the target to refresh.
                Refresher engine = (Refresher) target;
                engine.refresh();
                break;
            case 1:
                // Kind 1 maps the active network to a media3 network type. For example, a
                // connected mobile network with subtype LTE gives NETWORK_TYPE_4G, Wi-Fi gives
                // WIFI, no connected network gives OFFLINE, and a missing manager or a
                // SecurityException from the query gives UNKNOWN.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    try {
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        if (activeNetwork != null && activeNetwork.isConnected()) {
                            int type = activeNetwork.getType();
                            // All three mobile connection types are refined by their radio
                            // subtype; every other connection type is decided by the branches
                            // below.
                            if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN || type == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                                int subtype = activeNetwork.getSubtype();
                                switch (subtype) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                        state = C.NETWORK_TYPE_2G;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                        state = C.NETWORK_TYPE_3G;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        state = C.NETWORK_TYPE_4G;
                                        break;
                                    // IWLAN is cellular service carried over Wi-Fi, so it is
                                    // reported as WIFI rather than as a cellular generation.
                                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                                        state = C.NETWORK_TYPE_WIFI;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        // NR is reported as UNKNOWN below API 29 and as 5G_SA from
                                        // API 29 on.
                                        if(PlatformInfo.SDK_INT < 29){
                                            state = C.NETWORK_TYPE_UNKNOWN;
                                        }else{
                                            state = C.NETWORK_TYPE_5G_SA;
                                        }
                                        break;
                                    default:
                                        // Any other subtype, including the telephony UNKNOWN
                                        // subtype, becomes CELLULAR_UNKNOWN rather than OFFLINE,
                                        // because the network is connected.
                                        state = C.NETWORK_TYPE_CELLULAR_UNKNOWN;
                                        break;
                                }
                            } else if (type == ConnectivityManager.TYPE_WIFI) {
                                state = C.NETWORK_TYPE_WIFI;
                            } else if (type == ConnectivityManager.TYPE_WIMAX) {
                                // WiMAX connections are counted as 4G.
                                state = C.NETWORK_TYPE_4G;
                            } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                                state = C.NETWORK_TYPE_ETHERNET;
                            } else {
                                state = C.NETWORK_TYPE_OTHER;
                            }
                        } else {
                            state = C.NETWORK_TYPE_OFFLINE;
                        }
                    } catch (SecurityException e) {
                        state = C.NETWORK_TYPE_UNKNOWN;
                    }
                } else {
                    state = C.NETWORK_TYPE_UNKNOWN;
                }

                // On API 31 and later a 4G result is not reported directly. It goes to a
                // NetworkTypeCallback (variant 0, bound to the notifier) registered on the main
                // executor, and every other state is reported at once below.
                if (PlatformInfo.SDK_INT >= 31 && state == C.NETWORK_TYPE_4G) {
                    NetworkStateNotifier notifier = (NetworkStateNotifier)target;
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                        Objects.requireNonNull(telephonyManager);
                        NetworkTypeCallback callback = new NetworkTypeCallback(0, notifier);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        // register and immediately unregister the callback
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        // A missing telephony service (requireNonNull throws) or a failed
                        // registration falls back to reporting plain 4G, so the notifier still
                        // gets a value.
                        NetworkStateNotifier.notifyState(notifier, C.NETWORK_TYPE_4G);
                    }
                } else {
                    // The notifier comes first and the state second here, while kind 9's
                    // ConnectivityListener.notifyState takes the state first.
                    NetworkStateNotifier.notifyState((NetworkStateNotifier)target, state);
                }
                break;
            case 2:
                android.support.v4.media.Outlines.unsupportedCast(target);
                throw null;
            case 3:
                // Kind 3 drops the sticky broadcast replayed at registration, so only fresh
                // broadcasts are parsed and passed to the handler.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                StateHandler.dispatch((StateHandler)target, StateParser.parse(context, intent));
                break;
            case 4:
                // Kind 4 applies the same sticky-replay filter before running the check.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                ((StateChecker) target).check();
                break;
            // Kind 5 passes the raw intent on unchanged and adds no filtering.
            case 5:
                ((IntentHandler) target).onIntent(intent);
                break;
            case 6:
                // Kind 6 compares the stored flag with a freshly computed one and acts only on a
                // transition, so repeated broadcasts with no change do nothing.
                ConnectivityMonitor monitor = (ConnectivityMonitor) target;
                boolean connected = monitor.connected;
                monitor.connected = ConnectivityMonitor.isConnected(context);
                if (connected != monitor.connected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.connected);
                    }
                    monitor = (ConnectivityMonitor) target;
                    MonitorState monitorState = monitor.monitor;
                    // On reconnection the pending requests are retried while holding
                    // monitorState.lock, so the retry cannot interleave with other code that holds
                    // the same lock.
                    if (monitor.connected) {
                        synchronized (monitorState.lock) {
                            ((RequestTracker) monitorState.tracker).retryRequests();
                        }
                    } else {
                        monitorState.getClass();
                    }
                }
                break;
            case 7:
                android.support.v4.media.Outlines.unsupportedCast(target);
                throw null;
            case 8:
                // Kind 8 follows the same pattern as kind 3, using EventParser and EventHandler
                // and ignoring sticky replays.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                EventHandler.dispatch((EventHandler)target, EventParser.parse(context, intent));
                break;
            case 9:
                // Kind 9 repeats kind 1's classification, but reads DeviceInfo.SDK_INT and reports
                // to a ConnectivityListener.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                        if (activeNetwork != null && activeNetwork.isConnected()) {
                            int type = activeNetwork.getType();
                            if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN || type == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                                // Starts at 2G so that GPRS and EDGE, whose case only breaks, keep
                                // that value; for example, subtype HSPA becomes 3G.
                                int mobileType = C.NETWORK_TYPE_2G;
                                switch (activeNetwork.getSubtype()) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                        mobileType = C.NETWORK_TYPE_3G;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        mobileType = C.NETWORK_TYPE_4G;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                                        mobileType = C.NETWORK_TYPE_WIFI;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        if(DeviceInfo.SDK_INT < 29){
                                            mobileType = C.NETWORK_TYPE_UNKNOWN;
                                        }else{
                                            mobileType = C.NETWORK_TYPE_5G_SA;
                                        }
                                        break;
                                    default:
                                        mobileType = C.NETWORK_TYPE_CELLULAR_UNKNOWN;
                                        break;
                                }
                                state = mobileType;
                            } else if (type == ConnectivityManager.TYPE_WIFI) {
                                state = C.NETWORK_TYPE_WIFI;
                            } else if (type == ConnectivityManager.TYPE_WIMAX) {
                                state = C.NETWORK_TYPE_4G;
                            } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                                state = C.NETWORK_TYPE_ETHERNET;
                            } else {
                                state = C.NETWORK_TYPE_OTHER;
                            }
                        } else {
                            state = C.NETWORK_TYPE_OFFLINE;
                        }
                    } catch (SecurityException e) {
                        state = C.NETWORK_TYPE_UNKNOWN;
                    }
                } else {
                    state = C.NETWORK_TYPE_UNKNOWN;
                }

                // As in kind 1, a 4G result on API 31 and later is handed to a
                // NetworkTypeCallback, here variant 1 bound to the listener.
                if (DeviceInfo.SDK_INT >= 31 && state == C.NETWORK_TYPE_4G) {
                    ConnectivityListener listener = (ConnectivityListener) target;
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        Objects.requireNonNull(telephonyManager);
                        NetworkTypeCallback callback = new NetworkTypeCallback(1, listener);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        // register and immediately unregister the callback
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        // Falls back to plain 4G when the telephony service is missing or the
                        // callback cannot be registered.
                        ConnectivityListener.notifyState(C.NETWORK_TYPE_4G, listener);
                    }
                } else {
                    ConnectivityListener.notifyState(state, (ConnectivityListener) target);
                }
                break;
            case 10:
                // Kind 10 turns an update broadcast into an InstallState for the registry and logs
                // every step through the registry's logger.
                ListenerRegistry listenerRegistry = (ListenerRegistry) target;
                Logger logger = listenerRegistry.logger;
                // Only broadcasts whose package.name extra equals this app's package are
                // processed; others are logged below and dropped.
                if (context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    logger.log("List of extras in received intent:");
                    // getExtras() is non-null here, because the package.name extra just matched a
                    // non-null package name.
                    for (String key : intent.getExtras().keySet()) {
                        logger.log("Key: %s; value: %s", key, intent.getExtras().get(key));
                    }
                    logger.log("List of extras in received intent needed by fromUpdateIntent:");
                    // Missing int extras read as 0, so a broadcast without install.status or
                    // error.code logs and builds its state with 0.
                    logger.log("Key: %s; value: %s", "install.status", Integer.valueOf(intent.getIntExtra("install.status", 0)));
                    logger.log("Key: %s; value: %s", "error.code", Integer.valueOf(intent.getIntExtra("error.code", 0)));
                    // Built from five extras; missing byte counts default to 0L, so progress can
                    // read 0 of 0.
                    InstallState updateState = new InstallState(intent.getIntExtra("install.status", 0), intent.getLongExtra("bytes.downloaded", 0L), intent.getLongExtra("total.bytes.to.download", 0L), intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name"));
                    logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", updateState);
                    // The registry receives results only for this app's own package.
                    listenerRegistry.onResult(updateState);
                    return;
                }
                // Broadcasts meant for another package are logged and never reach the registry.
                logger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                return;
            case 11:
                // Kind 11 acts once: it waits until the client is ready, schedules the work, then
                // detaches.
                MessagingClient messagingClient = (MessagingClient) target;
                // While the client is null or not ready, the receiver stays registered and checks
                // again on the next connectivity change.
                if (messagingClient != null && messagingClient.isReady()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    messagingClient = (MessagingClient) target;
                    // Enqueued with a zero-second delay, so the background sync starts as soon as
                    // it is scheduled.
                    FirebaseMessaging.enqueueTaskWithDelaySeconds(messagingClient, 0L);
                    ((MessagingClient) target).getContext().unregisterReceiver(this);
                    // Cleared after unregistering, so any late delivery finds null and is skipped
                    // by the null check above.
                    target = null;
                }
                break;
            // Kind 12 runs the main activity's primary action with false.
            case 12:
                ((MainActivity) target).performPrimaryAction(false);
                break;
            case 13:
                // Kind 13 begins here; the timestamp uses day, month and time, down to seconds,
                // for the critical log line below.
                String receivedAt = new SimpleDateFormat("dd/MM HH:mm:ss", Locale.getDefault()).format(new Date());
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor logEditor;
                logEditor = ((onlineAzanService) target).prefs.edit();
                // AZAN_CR_LOG counts receptions from 1 to 14. A stored 13 becomes 14, a stored 14
                // marks the critical log as cleared and resets to 1, and a first run with no value
                // becomes 2.
                if(((onlineAzanService) target).prefs.getInt("AZAN_CR_LOG", 1)>=14){
                    logEditor.putString("BISMILLAH_CRITICAL_LOG", "LogCleared");
                    logEditor.apply();
                    logEditor.putInt("AZAN_CR_LOG", 1);
                }else{
                    logEditor.putInt("AZAN_CR_LOG", ((onlineAzanService) target).prefs.getInt("AZAN_CR_LOG", 1)+1);
                }
                logEditor.apply();
                AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,"------------");
                // Requires the broadcast to carry extras; rs and ui (and later myCustomKey,
                // offline and mannualtrigger) are read from getExtras() without null checks.
                AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,"Receive B "+receivedAt+" "+intent.getExtras().getString("rs")+":"+intent.getExtras().getString("ui"));
                // When debug mode is on, each stage also sends a warning log under the stored
                // debug user id, or "n/a" if none is stored.
                if(((onlineAzanService) target).prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)){
                    AppUtils.sendWarningLog(context,((onlineAzanService) target).prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"),"Bismillah inside onlineAzanService 1st line");
                }

                // An empty ui extra stops and discards any current player and ends this delivery
                // without playing anything.
                if(intent.getExtras().getString("ui").equals("")){
                    if (onlineAzanService.player != null) {
                        // Stop, clear, release, then null the static field, so later code that
                        // tests player for null never touches a released instance.
                        onlineAzanService.player.stop();
                        onlineAzanService.player.clearMediaItems();
                        onlineAzanService.player.release();
                        onlineAzanService.player = null;
                    }
                    AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,"No Azan UI blank");
                    return;
                }

                // The first switch only logs the ringer mode; the test below decides whether to
                // continue.
                AudioManager audioManager = (AudioManager) ((onlineAzanService)target).getSystemService(Context.AUDIO_SERVICE);
                switch( audioManager.getRingerMode() ){
                    case AudioManager.RINGER_MODE_SILENT:
                        Log.i("MyApp","Silent mode");
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        Log.i("MyApp","Vibrate mode");
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        Log.i("MyApp","Normal mode");
                        break;
                }
                // Both silent and vibrate modes end the request before any preference other than
                // the counter and log is changed.
                if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE){
                    AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,"No Azan Silent");
                    return;
                }

                // From here on, offline and manualTrigger are compared with equals, so those
                // extras must be present or this delivery throws.
                AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,"after ringer check");
                ((onlineAzanService) target).azanKey = intent.getExtras().getString("myCustomKey");
                ((onlineAzanService) target).offline = intent.getExtras().getString("offline");
                ((onlineAzanService) target).manualTrigger = intent.getExtras().getString("mannualtrigger");
                if(((onlineAzanService) target).prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)){
                    AppUtils.sendWarningLog(context,((onlineAzanService) target).prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"),"Bismillah input to service "+((onlineAzanService) target).azanKey+"/"+((onlineAzanService) target).offline);
                }

                // Only the stored string "false" disables playback; any other value, including the
                // "true" default, lets it continue.
                if(((onlineAzanService) target).prefs.getString("AZAN_ALLOWED", "true").equals("false")){
                    if(((onlineAzanService) target).prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)){
                        AppUtils.sendWarningLog(context,((onlineAzanService) target).prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"),"Bismillah Azan not allowed");
                    }
                    AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,"No Azan Azan Allowed false");
                    return;
                }
                if(((onlineAzanService) target).prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)){
                    AppUtils.sendWarningLog(context,((onlineAzanService) target).prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"),"Bismillah Azan Allowed");
                }

                // One editor is shared by the later writes, and each apply commits whatever has
                // been put on it so far.
                SharedPreferences.Editor editor = ((onlineAzanService) target).prefs.edit();
                // Today's date in day/month/year form, compared below with BHN_TODAY_DATE and used
                // as the new download date.
                String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                ((onlineAzanService) target).todayDate = ((onlineAzanService) target).prefs.getString("BHN_TODAY_DATE","");
                ((onlineAzanService) target).lastDownloadDate = ((onlineAzanService) target).prefs.getString("BHN_LAST_AZAN_DOWNLOAD_DATE","01/01/2000");
                // Reset to "300" on every request that gets this far; the stop path below
                // overwrites it with the azan key.
                editor.putString("AZAN_COMPLETE_COUNTER", "300");
                editor.apply();
                // avoid playing the same online azan request more than once
                if(((onlineAzanService) target).offline.equals("no")){
                    AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,"offline azan no");
                    // One fixed rs value skips both the stop test and the duplicate test entirely.
                    if(!intent.getExtras().getString("rs").equals("bv0qVAjBz0foOjRM8mrnTIOVGAPASf")){
                        String prevRS = ((onlineAzanService) target).prefs.getString("BHN_LAST_AZAN_RS_TO_AVOID_MUL", "n/a");
                        String prevUI = ((onlineAzanService) target).prefs.getString("BHN_LAST_AZAN_UI_TO_AVOID_MUL", "n/a");
                        // A ui equal to the previously stored ui plus "0" is a stop request. For
                        // example, with "abc" stored, an incoming "abc0" writes the azan key to
                        // AZAN_COMPLETE_COUNTER and returns.
                        if((prevUI+"0").equals(intent.getExtras().getString("ui"))){
                            // STOP AZAN
                            editor.putString("AZAN_COMPLETE_COUNTER", ((onlineAzanService) target).azanKey);
                            editor.apply();
                            AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,"No Azan Stop Azan");
                            return;
                        }else{
                            // An automatic trigger whose rs matches the last accepted one is
                            // dropped; manual triggers may repeat the same rs.
                            if(((onlineAzanService) target).manualTrigger.equals("no") && prevRS.equals(intent.getExtras().getString("rs"))) {
                                AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,"No Azan Multi request");
                                return;
                            }
                            ((onlineAzanService) target).prefs.edit().putString("BHN_LAST_AZAN_RS_TO_AVOID_MUL", intent.getExtras().getString("rs")).apply();
                            ((onlineAzanService) target).prefs.edit().putString("BHN_LAST_AZAN_UI_TO_AVOID_MUL", intent.getExtras().getString("ui")).apply();
                        }
                    }
                }
                // On the first request of a new day, LAST_KNOWN_AZAN is cleared and the new date
                // is stored.
                if(!((onlineAzanService) target).todayDate.equals(currentDate)){
                    editor.putString("LAST_KNOWN_AZAN", "").putString("BHN_TODAY_DATE", currentDate).apply();
                }
                if(((onlineAzanService) target).offline.equals("no")) {
                    // Recording the online azan key lets a later offline request with the same key
                    // be skipped in the offline block below.
                    editor.putString("LAST_KNOWN_AZAN", ((onlineAzanService) target).azanKey);
                    editor.apply();
                    DateFormat dateFormat;
                    // The single-letter month pattern also parses the two-digit months written
                    // with dd/MM/yyyy, so stored and current dates compare correctly.
                    dateFormat = new SimpleDateFormat("dd/M/yyyy");
                    Date lastDownload = null;
                    Date today = null;
                    long difference = 0;
                    try {
                        lastDownload = dateFormat.parse(((onlineAzanService) target).lastDownloadDate);
                        today = dateFormat.parse(currentDate);
                        difference = AzanUtils.daysBetween(lastDownload, today);
                    } catch (ParseException e) {
                        // on a parse error the difference stays 0
                        e.printStackTrace();
                    }
                    // refresh the last known azan ids after 7 days or when either of them is missing
                    if(difference>=7 || ((onlineAzanService) target).prefs.getString("BHN_AZAN_LAST_KNOWN_RF", "n/a").equals("n/a") || ((onlineAzanService) target).prefs.getString("BHN_AZAN_LAST_KNOWN_RO", "n/a").equals("n/a")){
                        // Key "1" refreshes the F pair (IDF and RF); any other key refreshes the O
                        // pair (IDO and RO). The refresh happens when 7 or more days have passed
                        // since the last download date or either stored rs is still "n/a".
                        if(((onlineAzanService) target).azanKey.equals("1")){
                            editor.putString("BHN_AZAN_LAST_KNOWN_IDF", intent.getExtras().getString("ui"));
                            editor.apply();
                            editor.putString("BHN_AZAN_LAST_KNOWN_RF", intent.getExtras().getString("rs"));
                        }else{
                            editor.putString("BHN_AZAN_LAST_KNOWN_IDO", intent.getExtras().getString("ui"));
                            editor.apply();
                            editor.putString("BHN_AZAN_LAST_KNOWN_RO", intent.getExtras().getString("rs"));
                        }
                        editor.apply();
                        // The download date moves forward only when a refresh happened, so the
                        // 7-day count restarts from that request.
                        editor.putString("BHN_LAST_AZAN_DOWNLOAD_DATE", currentDate);
                        editor.apply();
                    }

                }

                // An offline request is dropped when an online request already recorded the same
                // key today; otherwise it goes on to play.
                if(((onlineAzanService) target).offline.equals("yes")){
                    String lastKnownAzan = ((onlineAzanService) target).prefs.getString("LAST_KNOWN_AZAN", "");
                    if(lastKnownAzan.equals(((onlineAzanService) target).azanKey)){
                        if(((onlineAzanService) target).prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)){
                            AppUtils.sendWarningLog(context,((onlineAzanService) target).prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"),"Bismillah online azan started so no offline azan");
                        }
                        AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,"No Azan Offline and no LKA");
                        return;
                    }else{
                        if(((onlineAzanService) target).prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)){
                            AppUtils.sendWarningLog(context,((onlineAzanService) target).prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"),"Bismillah online azan didnt start. so proceeding");
                        }
                    }
                }

                String shortUserId="";
                String userId = ((onlineAzanService) target).prefs.getString("BHN_USER_ID","");
                try {
                    // Drops the last two characters, so "user1234" gives "user12". An id shorter
                    // than two characters throws; that is caught and logged, and shortUserId stays
                    // empty.
                    shortUserId = userId.substring(0,userId.length()-2);
                } catch (Exception e) {
                    String logEntry =  "User ID split exception "+userId;
                    AzanUtils.appendCriticalLog(((onlineAzanService) target).prefs,logEntry);
                }
                ((onlineAzanService) target).isPlaying = true;
                // manualTrigger picks the mode: "no" builds a chunked playlist here, "history"
                // hands over to playAudio, and any other value plays a single stream.
                if(((onlineAzanService) target).manualTrigger.equals("no")){
                    onlineAzanService service = (onlineAzanService) target;
                    String ui = intent.getExtras().getString("ui");
                    String rs = intent.getExtras().getString("rs");
                    try {
                        Log.d(service.logTag, "playAudio: before clearing exoplayer " + ui + " " + rs + " " + shortUserId);
                        if (onlineAzanService.player != null) {
                            onlineAzanService.player.stop();
                            onlineAzanService.player.clearMediaItems();
                            onlineAzanService.player.release();
                            onlineAzanService.player = null;
                        }
                        // Load-error policy variant 0 serves the automatic playlist; the manual
                        // branch uses variant 2.
                        AzanLoadErrorPolicy errorPolicy = new AzanLoadErrorPolicy(service, 0);
                        // The media source factory uses the app's data source factory, so every
                        // chunk is loaded through it and governed by the error policy.
                        DataSource.Factory dataSourceProvider = DataSourceProvider.createDataSourceFactory(service.getApplicationContext());
                        ExoPlayer.Builder builder = new ExoPlayer.Builder(service.getApplicationContext());
                        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(service.getApplicationContext());
                        sourceFactory.setDataSourceFactory(dataSourceProvider);
                        sourceFactory.setLoadErrorHandlingPolicy(errorPolicy);
                        builder.setMediaSourceFactory(sourceFactory);
                        onlineAzanService.player = builder.build();
                        float seekPosition = service.prefs.getInt("SEEK_BAR_POSITION", 100);
                        // Converts the 0 to 100 seek bar value into ExoPlayer's 0.0 to 1.0 volume:
                        // 75 gives 0.75, the default 100 gives full volume, and 0 stays silent.
                        float volume = seekPosition != 0.0F ? seekPosition / 100.0F : seekPosition;
                        onlineAzanService.player.setVolume(volume);
                        AzanUtils.appendCriticalLog(service.prefs, "Volume set");
                        // The base URL joins ui, the shortened user id and rs, then ends with an
                        // underscore; each chunk appends its index and extension. One specific ui
                        // and rs pair replaces the whole URL with a fixed one.
                        String mediaUrl = "http://azan-media.example/" + ui + "/" + shortUserId + "/" + rs + "_";
                        if (ui.equals("ap-south-1:00000000-0000-0000-0000-000000000000")
                                && rs.equals("bv0qVAjBz0foOjRM8mrnTIOVGAPASf")) {
                            mediaUrl = "http://azan-media.example/ap-south-1:00000000-0000-0000-0000-000000000000/000000000/bv0qVAjBz0foOjRM8mrnTIOVGAPASf_";
                        }
                        if (service.prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)) {
                            AppUtils.sendWarningLog(service.getApplicationContext(), service.prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"),
                                    "Bismillah going to create playlist");
                        }
                        // The bundled Bismillah asset always plays first, ahead of the downloaded
                        // chunks.
                        onlineAzanService.player.addMediaItem(MediaItem.fromUri(Uri.parse("asset:///Bismillah.mp3")));
                        // Adds chunks numbered 1 to UMMAH_CONFIG_LOOP_COUNT (default 150). With
                        // the default extension, chunk 3 is the base URL followed by "3.3gp". Both
                        // preferences are read again on every pass.
                        for (int i = 1; i <= service.prefs.getInt("UMMAH_CONFIG_LOOP_COUNT", 150); i++) {
                            onlineAzanService.player.addMediaItem(
                                    MediaItem.fromUri(mediaUrl + i + service.prefs.getString("UMMAH_CONFIG_FILE_EXTN", ".3gp")));
                            // Only the second chunk's URL is written to the critical log, as a
                            // sample of the pattern.
                            if (i == 2) {
                                AzanUtils.appendCriticalLog(service.prefs,
                                        "Media " + mediaUrl + i + service.prefs.getString("UMMAH_CONFIG_FILE_EXTN", ".3gp"));
                            }
                        }
                        // the player holds the wifi and wake locks while it plays, and lets them go when it stops or ends
                        onlineAzanService.player.setWakeMode(C.WAKE_MODE_NETWORK);
                        // Prepare, then start when ready; the listener is attached afterwards and
                        // sees events only from this point on.
                        onlineAzanService.player.prepare();
                        onlineAzanService.player.setPlayWhenReady(true);
                        // PlayerEventHandler variant 0 is attached only to the automatic playlist;
                        // the manual stream below gets no listener here.
                        onlineAzanService.player.addListener(new PlayerEventHandler(service, 0));
                    } catch (Exception e) {
                        // Any failure in building or queuing leaves the request marked as not
                        // playing and logs the exception.
                        service.isPlaying = false;
                        AzanUtils.appendCriticalLog(service.prefs, "Azan setup failed " + e);
                    }
                }else if(((onlineAzanService) target).manualTrigger.equals("history")) {
                    // History requests go to playAudio with the same ui, shortened user id and rs.
                    onlineAzanService.playAudio((onlineAzanService) target, intent.getExtras().getString("ui"), shortUserId, intent.getExtras().getString("rs"));
                }else{
                    Log.d(((onlineAzanService) target).logTag, "onReceive: IN ELSE CONDITION FOR MANUAL INVOCATION");
                    onlineAzanService service = (onlineAzanService) target;
                    String ui = intent.getExtras().getString("ui");
                    String rs = intent.getExtras().getString("rs");
                    try {
                        if (onlineAzanService.player != null) {
                            onlineAzanService.player.stop();
                            onlineAzanService.player.clearMediaItems();
                            onlineAzanService.player.release();
                            onlineAzanService.player = null;
                        }
                        // Manual requests use error policy variant 2 and pass the data source
                        // factory straight to the media source factory's constructor.
                        AzanLoadErrorPolicy errorPolicy = new AzanLoadErrorPolicy(service, 2);
                        DataSource.Factory dataSourceProvider = DataSourceProvider.createDataSourceFactory(service.getApplicationContext());
                        ExoPlayer.Builder builder = new ExoPlayer.Builder(service.getApplicationContext());
                        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(dataSourceProvider);
                        sourceFactory.setLoadErrorHandlingPolicy(errorPolicy);
                        builder.setMediaSourceFactory(sourceFactory);
                        ExoPlayer player = builder.build();
                        onlineAzanService.player = player;
                        // Silence skipping is enabled only for the manual stream.
                        player.setSkipSilenceEnabled(true);
                        float seekPosition = service.prefs.getInt("SEEK_BAR_POSITION", 100);
                        float volume = seekPosition != 0.0F ? seekPosition / 100.0F : seekPosition;
                        onlineAzanService.player.setVolume(volume);
                        AzanUtils.appendCriticalLog(service.prefs, "Volume set");
                        // A single HLS playlist URL replaces the numbered chunks used by the
                        // automatic mode.
                        String streamUrl = "http://azan-stream.example/" + ui + "/" + shortUserId + "/" + rs + ".m3u8";
                        Log.d(service.logTag, "playAudioNew: FIRSTVIDEO URL " + streamUrl);
                        ExoPlayer manualPlayer = onlineAzanService.player;
                        // Setting this to false lets playback run from the intro asset straight
                        // into the stream without pausing between items.
                        manualPlayer.setPauseAtEndOfMediaItems(false);
                        onlineAzanService.player.addMediaItem(MediaItem.fromUri(Uri.parse("asset:///Bismillah.mp3")));
                        onlineAzanService.player.addMediaItem(MediaItem.fromUri(Uri.parse(streamUrl)));
                        onlineAzanService.player.prepare();
                        onlineAzanService.player.setPlayWhenReady(true);
                    } catch (Exception e) {
                        service.isPlaying = false;
                        AzanUtils.appendCriticalLog(service.prefs, "Azan setup failed " + e);
                    }
                }
                break;
            default:
            // Every other kind handles remote-control actions: target must be a RemoteConnection
            // whose activity is a MainActivity, and the panels are read first because most actions
            // use them.
            String action = intent.getAction();
            ControlsPanel controlsPanel = ((MainActivity)((RemoteConnection)target).activity).controlsPanel;
            SettingsHolder settingsPanel = ((MainActivity)((RemoteConnection)target).activity).settingsHolder;
            if("net.sourceforge.e20.Remotecontrol.ACTION_GATT_CONNECTED".equals(action)) {
                if (((RemoteConnection)target).connection == null) return; // no remote service is bound here
                android.support.v4.media.Outlines.unsupportedCast(((RemoteConnection)target).connection);
                Object pendingData = ((RemoteConnection)target).pending;
                throw null;
            } else if("net.sourceforge.e20.Remotecontrol.ACTION_GATT_DISCONNECTED".equals(action)) {
                ((RemoteConnection)target).servicesDiscovered = false;
                // On disconnect, the discovered flag is cleared and the overlay shows placeholder
                // readings until new sensor data arrives.
                settingsPanel.overlay.temperatureText ="-- °C";
                settingsPanel.overlay.depthText ="-- m";
                controlsPanel.updateRemoteIcons();
                MainActivity activity = (MainActivity)((RemoteConnection)target).activity;
                // Reads the activity's default shared preferences, where the
                // screen-dim-on-disconnect option is stored.
                SharedPreferences pref =  activity.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE);
                android.view.WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                // Brightness 0 dims the window when the preference is set; -1 is the window
                // default, which follows the system brightness.
                if (pref.getBoolean("preference_remote_disconnect_screen_dim", false)) {
                    layoutParams.screenBrightness = 0;
                } else {
                    layoutParams.screenBrightness = -1;
                }
                // The new attributes are applied through BrightnessRunnable on the UI thread,
                // because window attributes must change on that thread.
                activity.runOnUiThread(new BrightnessRunnable(activity, layoutParams, 1));
                // The panel is closed only if it is open; otherwise the branch ends here.
                if( !controlsPanel.isPanelOpen() )
                    return;
                controlsPanel.closePanel();
            } else if( "net.sourceforge.e20.Remotecontrol.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

                ((RemoteConnection)target).servicesDiscovered = true;
                // Marks the services as discovered and refreshes the remote icons to match.
                controlsPanel.updateRemoteIcons();
                return;
            } else if( "net.sourceforge.e20.Remotecontrol.SENSOR".equals(action)) {
                // Both readings default to -1 when the sensor broadcast lacks the extra.
                double temperature = -1;
                double depth = -1;
                temperature = intent.getDoubleExtra("net.sourceforge.e20.Remotecontrol.TEMPERATURE", -1);
                depth = intent.getDoubleExtra("net.sourceforge.e20.Remotecontrol.DEPTH", -1);
                // Divides depth by the activity's depthScale and rounds to one decimal: depth
                // 12.34 with scale 1 gives round(123.4) / 10.0, which is 12.3.
                depth = Math.round(depth / ((MainActivity) ((RemoteConnection)target).activity).depthScale * 10) / 10.0;
                settingsPanel.overlay.temperatureText = temperature + " °C";
                settingsPanel.overlay.depthText = depth + " m";

            } else if( "net.sourceforge.e20.Remotecontrol.COMMAND".equals(action)) {
                // A missing command extra reads as -1, which matches no case below and is ignored.
                int command = intent.getIntExtra("net.sourceforge.e20.Remotecontrol.EXTRA_DATA", -1);
                switch(command) {
                    // Command 32 runs the primary action, just as kind 12 does.
                    case 32:
                        ((MainActivity) ((RemoteConnection)target).activity).performPrimaryAction(false);
                        break;
                    case 16:
                        // Command 16 closes the menu if it is open, switches video if no panel is
                        // open, and otherwise closes the panel.
                        if( controlsPanel.menuOpen ) {
                            controlsPanel.toggleMenu();
                        } else if( !controlsPanel.isPanelOpen() ) {
                            ((MainActivity) ((RemoteConnection)target).activity).clickedSwitchVideo(null);
                            return;
                        } else {
                            controlsPanel.closePanel();
                        }
                        break;
                    case 48:
                        // Command 48 clicks the selected view while the menu is open, or moves the
                        // highlight to the next item when nothing is selected; outside the menu it
                        // commits an open panel and otherwise closes it.
                        if (controlsPanel.menuOpen) {
                            if( controlsPanel.menuOpen ) {
                                if( controlsPanel.itemSelected ) {
                                    View view = controlsPanel.selectedView;

                                    if(view != null) {
                                        view.callOnClick();
                                    }
                                }
                                else {
                                    controlsPanel.highlightNext(true, false);
                                }
                            }
                        } else if (controlsPanel.isPanelOpen()) {
                            controlsPanel.commitPanel();
                        } else {
                            controlsPanel.closePanel();
                        }
                        break;
                    case 80:
                        // Command 80 lets the panel consume the dial first. If it does not, zoom
                        // goes up one step, unless the focus mode is focus_mode_manual2, in which
                        // case focus distance changes by 25.
                        if( controlsPanel.handleDialUp() )
                            break;
                        if (((MainActivity) ((RemoteConnection)target).activity).cameraController.getFocusMode() == null || !((MainActivity) ((RemoteConnection)target).activity).cameraController.getFocusMode().equals("focus_mode_manual2")) {
                            ((MainActivity) ((RemoteConnection)target).activity).controlsPanel.changeSeekbar(R.id.zoom_seekbar, 1);
                        } else {
                            ((MainActivity) ((RemoteConnection)target).activity).changeFocusDistance(25);
                        }
                        break;
                    case 64:
                        // Command 64 mirrors 80: the panel gets the dial first, then zoom goes
                        // down one step, or focus distance changes by -25 in focus_mode_manual2.
                        if( controlsPanel.handleDialDown() )
                            break;
                        if (((MainActivity) ((RemoteConnection)target).activity).cameraController.getFocusMode() == null|| !((MainActivity) ((RemoteConnection)target).activity).cameraController.getFocusMode().equals("focus_mode_manual2")) {
                            ((MainActivity) ((RemoteConnection)target).activity).controlsPanel.changeSeekbar(R.id.zoom_seekbar, -1);
                        } else {
                            ((MainActivity) ((RemoteConnection)target).activity).changeFocusDistance(-25);
                        }
                        break;
                    case 97:
                        // Command 97 toggles the menu whatever state the panel is in.
                        controlsPanel.toggleMenu();
                        break;
                    // Unknown commands are ignored.
                    default:
                        break;
                }
            }
    }
    }

    /**
     * Meant for kind 11, since target is cast to MessagingClient: it registers this receiver for
     * connectivity changes on the client's context, the same context that kind 11 later
     * unregisters it from.
     */
    public final void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging",Log.DEBUG))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        // Listens for the platform connectivity-change action, which is the broadcast that kind 11
        // waits for until the client reports ready.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        ((MessagingClient)target).getContext().registerReceiver(this, intentFilter);
    }

    /**
     * Pairs a StateChecker with kind 4, which skips sticky replays before running the check.
     */
    public MultiReceiver(StateChecker checker) {
        this(4, checker);
    }

    /**
     * Pairs a MessagingClient with kind 11; use registerConnectivityReceiver to start listening.
     */
    public MultiReceiver(MessagingClient client) {
        this.kind = 11;
        this.target = client;
    }

    /**
     * Pairs a ConnectivityListener with kind 9, which reports the network type to it.
     */
    public MultiReceiver(ConnectivityListener listener) {
        this(9, listener);
    }

    /**
     * Pairs a NetworkStateNotifier with kind 1, which reports the network type to it.
     */
    public MultiReceiver(NetworkStateNotifier notifier) {
        this(1, notifier);
    }

    /**
     * Pairs a ListenerRegistry with kind 10, which delivers InstallState values for this app's own
     * package.
     */
    public MultiReceiver(ListenerRegistry registry) {
        this.kind = 10;
        this.target = registry;
    }

    /**
     * Pairs a StateHandler with kind 3, which parses fresh broadcasts through StateParser.
     */
    public MultiReceiver(StateHandler handler) {
        this(3, handler);
    }

    /**
     * Pairs an EventHandler with kind 8, which parses fresh broadcasts through EventParser.
     */
    public MultiReceiver(EventHandler handler) {
        this(8, handler);
    }
}
