package in.soltetor.nfa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.azan.util.AzanUtils;

import util.AppUtils;

public class AlarmManagerBroadcastReceiver extends BroadcastReceiver
{


    public SharedPreferences prefs;


    @Override
    public void onReceive(Context context, Intent intent)
    {

        // The defaults 100 and 200 stand for a missing extra, so a missing specialCode takes the
        // early return below.
        int azanTime = intent.getIntExtra("requestCode", 100);
        int specialCode = intent.getIntExtra("specialCode", 200);
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);
        prefs = context.getSharedPreferences("global", Context.MODE_PRIVATE);
        String identity = AzanUtils.getOfflineId(azanTime, prefs);
        String reference = AzanUtils.getOfflineReference(azanTime, prefs);
        if (prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)) {
            AppUtils.sendWarningLog(context, prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"), "Bismillah Debug. received " + azanTime + "/" + specialCode + "/" + identity + "/" + reference);
        }


        AzanUtils.appendCriticalLog(prefs, "Alarm Triggered:" + azanTime + ":" + AzanUtils.isAzanServiceRunning(context));
        // The service is started before the special code is checked, so every alarm brings it up.
        // The log lines on either side record whether it was already running.
        AzanUtils.startOnlineAzanService(context);
        AzanUtils.appendCriticalLog(prefs, "ServiceAvailable:" + AzanUtils.isAzanServiceRunning(context));
        // Codes 100 and 200 only revive the service and report status. No play broadcast follows.
        if (specialCode == 100 || specialCode == 200) {
            AppUtils.sendAzanTimesRequest(context);
            if (prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)) {
                AppUtils.sendWarningLog(context, prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"), "Bismillah brining up service so not for azan");
            }
            return;
        }


      if (prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", false)) {
          AppUtils.sendWarningLog(context , prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"), "Bismillah this is to give azan so proceeding");
      }


        // The service registers for "MyData" in onStartCommand. A local broadcast reaches it only
        // if that has already run, so it is sent from the main thread after the service start
        // queued above. "offline" set to "yes" marks a play triggered by an alarm.
        Intent i = new Intent("MyData");
        i.putExtra("ui", identity);
        i.putExtra("myCustomKey", String.valueOf(azanTime));
        i.putExtra("rs", reference);
        i.putExtra("offline", "yes");
        i.putExtra("mannualtrigger", "no");
        new Handler(Looper.getMainLooper()).post(() -> broadcaster.sendBroadcast(i));


    }

    @Override
    public IBinder peekService(Context context, Intent intent)
    {
        return super.peekService(context, intent);
    }


}
