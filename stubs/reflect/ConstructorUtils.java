// Declares a library type that pasted library code names.
package reflect;

public abstract class ConstructorUtils {
    public static java.lang.String describe(java.lang.reflect.Constructor a0) { throw new UnsupportedOperationException(); }
}
