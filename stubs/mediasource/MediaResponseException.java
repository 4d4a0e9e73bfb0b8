// Declares a library type that pasted library code names.
package mediasource;

public abstract class MediaResponseException extends java.lang.Throwable {
    public java.util.Map headers;
    public int responseCode;
}
