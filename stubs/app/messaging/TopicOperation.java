// Declares a library type that pasted library code names.
package app.messaging;

public class TopicOperation {
    public TopicOperation(java.lang.String a0, java.lang.String a1) {}
}
