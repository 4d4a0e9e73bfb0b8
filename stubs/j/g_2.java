// Declares a library type that pasted library code names.
package j;

public class g_2 implements java.lang.Runnable {
    public g_2(app.version.DispatchHolder a0, j.h_2 a1, j.r_2 a2, j.o_2 a3, int a4) {}
    public void run() { throw new UnsupportedOperationException(); }
}
