// Declares a library type that pasted library code names.
package cb;

public abstract class Lazy {
    public abstract <T> T get();
}
