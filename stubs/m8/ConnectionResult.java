// Declares a library type that pasted library code names.
package m8;

public abstract class ConnectionResult {
    public int statusCode;
}
