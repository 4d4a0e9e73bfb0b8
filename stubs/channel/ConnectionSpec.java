// Declares a library type that pasted library code names.
package channel;

public abstract class ConnectionSpec {
    public java.lang.Object protocol;
}
