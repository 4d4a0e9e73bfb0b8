package app.messaging;

import fcm.FirebaseMessaging;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListener
  implements OnSuccessListener
{
  public final FirebaseMessaging messaging;

  public SuccessListener(FirebaseMessaging paramFirebaseMessaging)
  {
    this.messaging = paramFirebaseMessaging;
  }
  
  @Override
  public final void onSuccess(Object paramObject)
  {
    TopicSyncer session = (TopicSyncer)paramObject;

    if (messaging.e.h())
    {
      session.syncIfNeeded();
    }
  }
}
