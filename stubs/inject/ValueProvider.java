// Declares a library type that pasted library code names.
package inject;

public abstract class ValueProvider {
    public abstract <T> T get();
}
