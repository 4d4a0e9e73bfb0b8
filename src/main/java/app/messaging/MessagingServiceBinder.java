package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import common.ObjectChecker;
import com.google.android.gms.common.util.PlatformVersion;
import continuations.IntentContinuation;
import executors.SimpleExecutor;
import tasks.FirestoreTask;
import taskutil.TaskUtils;

public final class MessagingServiceBinder
{

    public static ServiceBinding instance;
    public static final Object lock = new Object();
    public final Context context;
    public final SimpleExecutor executor;

    public MessagingServiceBinder(Context context1)
    {
        context = context1;
        executor = new SimpleExecutor(8);
    }

    public final FirestoreTask handleIntent(Intent i) {
        FirestoreTask task;
        if (i.getStringExtra("gcm.rawData64") != null)
        {
            i.putExtra("rawData", Base64.decode(i.getStringExtra("gcm.rawData64"), 0));
            i.removeExtra("gcm.rawData64");
        }
        boolean flag;
        if (PlatformVersion.isAtLeastO()) {
            if (context.getApplicationInfo().targetSdkVersion >= 26) {
                flag = true;
            }
            else
            {
                flag = false;
            }
        } else
        {
            flag = false;

        }
        boolean flag1;
        if ((i.getFlags() & 0x10000000) != 0) {
            flag1 = true;
        } else {
            flag1 = false;
        }
        if (flag && !flag1)
        {
            task = bind(context, i, flag1);
        } else
        {
            task = TaskUtils.call(executor, new AuthorViewHolder(context, i)).continueWithTask(executor, new IntentContinuation(context, i, flag1));
        }
        return task;
    }

    public static FirestoreTask bind(Context context, Intent i, boolean flag) {

        ServiceBinding binding;
        if (Log.isLoggable("FirebaseMessaging", 3))
        {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        Object obj = lock;
        
        synchronized (obj)
        {
            if (instance == null)
            {
                instance = new ServiceBinding(context);
            }
            binding = instance;
        }

        if (flag) {
            if (SessionManager.getInstance().hasWakeLockPermission(context)) {
                WakeLockHelper.sendWithWakeLock(context, binding, i);
                return TaskUtils.forResult(-1);
            } else {
                binding.send(i);
                return TaskUtils.forResult(-1);
            }
        } else {
            final FirestoreTask intent = binding.send(i);
            return intent.continueWith(new SimpleExecutor(10), new ObjectChecker(14));
        }

    }
}
