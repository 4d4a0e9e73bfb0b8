// Declares a library type that pasted library code names.
package cb;

public interface ComponentFactory {
    java.lang.Object create(k.e4_2 a0);
}
