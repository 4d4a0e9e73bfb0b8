// Declares a library type that pasted library code names.
package e0;

public interface StyleExtractor {
}
