// Declares a library type that pasted library code names.
package cb;

public abstract class b_2 {
    public cb.e_2 f;
}
