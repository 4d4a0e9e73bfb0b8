// Declares a library type that pasted library code names.
package cb;

public abstract class o_2 {
    public abstract <T> T get();
}
