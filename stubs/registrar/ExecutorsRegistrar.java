// Declares a library type that pasted library code names.
package registrar;

public abstract class ExecutorsRegistrar {
    /**
     * These fields stay null in this stub, whereas Firebase's ExecutorsRegistrar builds each one
     * as a Lazy that creates its executor on first use.
     */
    public static com.google.firebase.components.Lazy BG_EXECUTOR;
    public static com.google.firebase.components.Lazy LITE_EXECUTOR;
    public static com.google.firebase.components.Lazy BLOCKING_EXECUTOR;
}
