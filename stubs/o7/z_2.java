// Declares a library type that pasted library code names.
package o7;

public abstract class z_2 {
    public o7.z_2.Action b;
    public interface Action { void a(); }
}
