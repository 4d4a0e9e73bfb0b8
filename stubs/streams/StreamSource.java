// Declares a library type that pasted library code names.
package streams;

public interface StreamSource {
    java.io.InputStream next();
}
