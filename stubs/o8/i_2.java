// Declares a library type that pasted library code names.
package o8;

public abstract class i_2 {
    public abstract void g(m8.a_2 a0);
}
