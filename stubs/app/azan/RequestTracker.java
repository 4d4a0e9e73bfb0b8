// Declares a library type that pasted library code names.
package app.azan;

public abstract class RequestTracker {
    public abstract void retryRequests();
}
