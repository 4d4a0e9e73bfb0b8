/*
 * Sends the "MyData" local broadcast with empty identity, key and reference and with
 * mannualtrigger set to "no".
 */
package in.soltetor.nfa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SnoozeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("b0", "onReceive: SNOOZE TRIGGERED ");
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);

        // Sent synchronously, so it arrives only if the service's receiver is already registered.
        // There is no "offline" extra, so a receiver reading it gets null.
        Intent i = new Intent("MyData");
        i.putExtra("ui", "");
        i.putExtra("myCustomKey", "");
        i.putExtra("rs", "");
        i.putExtra("mannualtrigger", "no");
        broadcaster.sendBroadcast(i);


    }

    @Override
    public IBinder peekService(Context context, Intent intent) {
        return super.peekService(context, intent);
    }


}
