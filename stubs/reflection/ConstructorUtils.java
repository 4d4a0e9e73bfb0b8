// Declares a library type that pasted library code names.
package reflection;

public abstract class ConstructorUtils {
    public static helpers.ReflectionSupport support;
    public static <T> T describe(java.lang.reflect.Constructor a0) { throw new UnsupportedOperationException(); }
}
