// Declares a library type that pasted library code names.
package fc;

public interface VersionExtractor {
    java.lang.String extract(android.content.Context a0);
}
