// Declares a library type that pasted library code names.
package reflect;

public abstract class ConstructorUtils {
    public static <T> T describe(java.lang.reflect.Constructor a0) { throw new UnsupportedOperationException(); }
}
