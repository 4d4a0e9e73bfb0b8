// Declares a library type that pasted library code names.
package tasks;

public interface TaskTransform {
    tasks.MessagingTask updateTopic(java.lang.Object a0);
}
