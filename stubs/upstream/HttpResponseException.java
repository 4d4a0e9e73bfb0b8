// Declares a library type that pasted library code names.
package upstream;

public abstract class HttpResponseException extends java.lang.Throwable {
    public java.util.Map headers;
    public int responseCode;
}
