// Declares a library type that pasted library code names.
package internal;

public abstract class AccessChecker {
    public static internal.AccessChecker instance;
    public abstract boolean canAccess(java.lang.Object a0, java.lang.reflect.Constructor a1);
}
