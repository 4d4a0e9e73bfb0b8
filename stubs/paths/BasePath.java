// Declares a library type that pasted library code names.
package paths;

public abstract class BasePath {
    public abstract boolean isEmpty();
}
