// Declares a library type that pasted library code names.
package w1;

public abstract class u_2 {
    public d2.k1_2 Z;
    public abstract void s();
}
