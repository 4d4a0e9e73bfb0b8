// Declares a library type that pasted library code names.
package tasks;

public abstract class Task {
    public abstract void run(tasks.TaskContext a0);
}
