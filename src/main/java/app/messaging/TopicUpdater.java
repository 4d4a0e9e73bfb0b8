package app.messaging;

import tasks.FirestoreTask;
import tasks.TaskTransform;

public final class TopicUpdater
  implements TaskTransform
{
  public final int action;
  public final String topic;

  public TopicUpdater(String paramString, int paramInt)
  {
    this.action = paramInt;
    this.topic = paramString;
  }
  
  @Override
  public final FirestoreTask updateTopic(Object paramObject)
  {
    FirestoreTask ret = null;
    String str = topic;
    TopicSyncer session = (TopicSyncer) paramObject;

    // action 0 unsubscribes ("U"), anything else subscribes ("S")
    switch (action) {
      case 0:
        ret = session.enqueue(new TeacherViewHolder("U", str));
        break;
      default:
        ret = session.enqueue(new TeacherViewHolder("S", str));
    }
    session.syncIfNeeded();
    return ret;
  }
}
