// Declares a library type that pasted library code names.
package requests;

public abstract class RequestStatus {
    public static java.lang.Object CLEARED;
}
