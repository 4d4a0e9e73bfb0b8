/*
 * When the task delivering a TopicSyncer succeeds, starts that syncer's pending work, but only if
 * the messaging instance's auto-init is enabled at that moment.
 */
package app.messaging;

import fcm.FirebaseMessaging;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListener
  implements OnSuccessListener
{
  public final FirebaseMessaging messaging;

  public SuccessListener(FirebaseMessaging messaging)
  {
    this.messaging = messaging;
  }
  
  @Override
  public final void onSuccess(Object result)
  {
    TopicSyncer topicSyncer = (TopicSyncer)result;

    if (messaging.autoInit.isEnabled())
    {
      topicSyncer.syncIfNeeded();
    }
  }
}
