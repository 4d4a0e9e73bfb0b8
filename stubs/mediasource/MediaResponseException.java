// Declares a library type that pasted library code names.
package mediasource;

public abstract class MediaResponseException extends java.io.IOException {
    public int responseCode;
    public java.util.Map headers;
}
