/*
 * Runs one of two deferred start-up jobs for a FirebaseMessaging instance, chosen by taskType.
 * Type 0 starts an immediate token sync when auto-init is on and the stored token needs
 * refreshing. Every other type sets up notification delegation once, reading an on/off switch from
 * the app manifest's meta-data.
 */
package app.messaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import fcm.FirebaseMessaging;

import delegation.DelegationSetupTask;
import com.google.android.gms.tasks.TaskCompletionSource;
import taskutil.TaskUtils;

public final class DelayedInitTask
  implements Runnable
{
  public final int taskType;
  public final FirebaseMessaging messaging;

  public DelayedInitTask(FirebaseMessaging messaging, int taskType)
  {
    this.taskType = taskType;
    this.messaging = messaging;
  }
  
  @Override
  public final void run() {

    Context context;
    // Only 0 is special; every other value, including negatives, takes the delegation path.
    switch (taskType)
    {
      case 0: {
        boolean autoInitEnabled = messaging.autoInit.isEnabled();
        if ((autoInitEnabled) && (messaging.tokenNeedsRefresh(messaging.getTokenWithoutTriggeringSync()))) {
          // Testing syncScheduledOrRunning while holding the messaging monitor makes the flag test
          // and the sync start one step against other code that locks the same object.
          synchronized (messaging) {
            if (!messaging.syncScheduledOrRunning) {
              messaging.syncWithDelaySecondsInternal(0L);
            }
          }
        }
        break;
      }

      default:
        context = messaging.context;
        // Falls back to the given context when there is no application context, so the preference
        // lookup always has a context to use.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
          appContext = context;
        }
        // Once this preference flag is true, nothing below runs.
        if (!appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getBoolean("proxy_notification_initialized", false)) {

          // delegation stays enabled unless the manifest meta-data turns it off
          boolean delegationEnabled = true;
          // A NameNotFoundException or an absent key leaves delegationEnabled true; only an
          // explicit boolean in the meta-data changes it.
          try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
              ApplicationInfo appInfo = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
              if (appInfo != null) {
                if (appInfo.metaData != null && appInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                  delegationEnabled = appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                }

              }

            }

          } catch (PackageManager.NameNotFoundException exception) {
          }
          // On API 29 and up the setup task runs directly on the current thread instead of being
          // scheduled.
          if (Build.VERSION.SDK_INT >= 29) {
            TaskCompletionSource task = new TaskCompletionSource();
            new DelegationSetupTask(context,delegationEnabled,task).run();

          } else {
            TaskUtils.forResult(null);
          }
        }

    }
  }
}
