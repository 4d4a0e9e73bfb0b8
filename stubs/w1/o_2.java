// Declares a library type that pasted library code names.
package w1;

public abstract class o_2 {
    public w1.o_2.Callback J;
    public int K;
    public java.lang.Object L;
    public w1.u_2[] M;
    public interface Callback { void E(w1.o_2 a0); void r(w1.o_2 a0); }
}
