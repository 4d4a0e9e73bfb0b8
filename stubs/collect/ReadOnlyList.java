// Declares a library type that pasted library code names.
package collect;

public abstract class ReadOnlyList {
    public abstract <T> T get(int a0);
    public abstract int size();
}
