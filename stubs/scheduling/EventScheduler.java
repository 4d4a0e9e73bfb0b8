// Declares a library type that pasted library code names.
package scheduling;

public class EventScheduler {
    public EventScheduler(java.util.concurrent.Executor a0, backends.BackendLookup a1, scheduling.UploadScheduler a2, persistence.EventStorage a3) {}
}
