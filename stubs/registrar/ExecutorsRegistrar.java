// Declares a library type that pasted library code names.
package registrar;

public abstract class ExecutorsRegistrar {
    public static com.google.firebase.components.Lazy a;
    public static com.google.firebase.components.Lazy b;
    public static com.google.firebase.components.Lazy c;
}
