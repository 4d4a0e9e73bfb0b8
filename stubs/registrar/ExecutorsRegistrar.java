// Declares a library type that pasted library code names.
package registrar;

public abstract class ExecutorsRegistrar {
    public static cb.o_2 BG_EXECUTOR;
    public static cb.o_2 LITE_EXECUTOR;
    public static cb.o_2 BLOCKING_EXECUTOR;
}
