/*
 * Task transform that queues one topic subscribe or unsubscribe on the TopicSyncer it receives and
 * then asks that syncer to sync.
 */
package app.messaging;

import tasks.MessagingTask;
import tasks.TaskTransform;

public final class TopicUpdater
  implements TaskTransform
{
  public final int action;
  public final String topic;

  public TopicUpdater(String topic, int action)
  {
    this.action = action;
    this.topic = topic;
  }
  
  @Override
  public final MessagingTask updateTopic(Object syncer)
  {
    MessagingTask task = null;
    TopicSyncer session = (TopicSyncer) syncer;

    // action 0 unsubscribes ("U"), anything else subscribes ("S")
    switch (action) {
      case 0:
        task = session.enqueue(new TopicOperation("U", topic));
        break;
      default:
        task = session.enqueue(new TopicOperation("S", topic));
    }
    // The caller gets the task returned by enqueue, not a result of this sync call.
    session.syncIfNeeded();
    return task;
  }
}
