// Declares a library type that pasted library code names.
package registrar;

public abstract class ExecutorsRegistrar {
    public static cb.o_2 a;
    public static cb.o_2 b;
    public static cb.o_2 c;
}
