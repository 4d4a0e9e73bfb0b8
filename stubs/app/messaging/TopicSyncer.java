// Declares a library type that pasted library code names.
package app.messaging;

public abstract class TopicSyncer {
    public abstract <T> T enqueue(app.messaging.TopicOperation a0);
    public abstract void syncIfNeeded();
}
