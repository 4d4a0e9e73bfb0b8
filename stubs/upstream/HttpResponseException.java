// Declares a library type that pasted library code names.
package upstream;

public abstract class HttpResponseException extends java.io.IOException {
    public int responseCode;
    public java.util.Map headers;
}
