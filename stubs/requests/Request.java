// Declares a library type that pasted library code names.
package requests;

public abstract class Request extends requests.TrackedRequest {
}
