// Declares a library type that pasted library code names.
package registrar;

public abstract class ExecutorsRegistrar {
    public static cb.Lazy a;
    public static cb.Lazy b;
    public static cb.Lazy c;
}
