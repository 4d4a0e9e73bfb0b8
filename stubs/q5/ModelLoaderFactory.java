// Declares a library type that pasted library code names.
package q5;

public interface ModelLoaderFactory {
}
