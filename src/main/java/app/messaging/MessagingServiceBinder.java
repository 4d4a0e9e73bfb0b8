/*
 * Hands an incoming messaging intent to the app's service, either by binding to it or by starting
 * it. handleIntent first turns a base64 payload extra into raw bytes. It binds when the app
 * targets API 26 or higher on an O-or-later device and the broadcast is not foreground. Otherwise
 * it starts the service on its own executor and continues with IntentContinuation. All bind calls
 * share one lazily created ServiceBinding guarded by a static lock.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import common.ObjectChecker;
import com.google.android.gms.common.util.PlatformVersion;
import continuations.IntentContinuation;
import executors.SimpleExecutor;
import tasks.MessagingTask;
import taskutil.TaskUtils;

public final class MessagingServiceBinder
{

    public static ServiceBinding instance;
    public static final Object lock = new Object();
    public final Context context;
    public final SimpleExecutor executor;

    public MessagingServiceBinder(Context context)
    {
        this.context = context;
        executor = new SimpleExecutor(8);
    }

    public final MessagingTask handleIntent(Intent intent) {
        MessagingTask task;
        if (intent.getStringExtra("gcm.rawData64") != null)
        {
            // The decoded bytes go in under "rawData" and the text extra is removed, so the
            // payload is not carried twice.
            intent.putExtra("rawData", Base64.decode(intent.getStringExtra("gcm.rawData64"), Base64.DEFAULT));
            intent.removeExtra("gcm.rawData64");
        }
        boolean targetsO;
        if (PlatformVersion.isAtLeastO()) {
            if (context.getApplicationInfo().targetSdkVersion >= 26) {
                targetsO = true;
            }
            else
            {
                targetsO = false;
            }
        } else
        {
            targetsO = false;

        }
        boolean isHighPriority;
        if ((intent.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) != 0) {
            isHighPriority = true;
        } else {
            isHighPriority = false;
        }
        // From this method bind always receives false, so its high-priority branch is reached only
        // by other callers.
        if (targetsO && !isHighPriority)
        {
            task = bind(context, intent, isHighPriority);
        } else
        {
            task = TaskUtils.call(executor, new StartServiceCallable(context, intent)).continueWithTask(executor, new IntentContinuation(context, intent, isHighPriority));
        }
        return task;
    }

    public static MessagingTask bind(Context context, Intent intent, boolean isHighPriority) {

        ServiceBinding binding;
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG))
        {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        synchronized (lock)
        {
            // Creating the binding under the lock makes concurrent first calls share one instance;
            // the first caller's context is the one kept.
            if (instance == null)
            {
                instance = new ServiceBinding(context);
            }
            binding = instance;
        }

        // High-priority sends return an already completed task holding -1 without waiting for
        // delivery. With WAKE_LOCK permission the send is wrapped in a wake lock.
        if (isHighPriority) {
            if (SessionManager.getInstance().hasWakeLockPermission(context)) {
                WakeLockHelper.sendWithWakeLock(context, binding, intent);
                return TaskUtils.forResult(-1);
            } else {
                binding.send(intent);
                return TaskUtils.forResult(-1);
            }
        } else {
            final MessagingTask sendTask = binding.send(intent);
            return sendTask.continueWith(new SimpleExecutor(10), new ObjectChecker(14));
        }

    }
}
