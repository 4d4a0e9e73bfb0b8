package app.messaging;

import fcm.FirebaseMessaging;

import tasks.SuccessCallback;

public final class SuccessListener
  implements SuccessCallback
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
