// Declares a library type that pasted library code names.
package m5;

public class w_2 {
    public w_2(p5.c_2 a0, p5.c_2 a1, p5.c_2 a2, p5.c_2 a3, m5.x_2 a4, m5.z_2 a5, l0.d_2 a6) {}
}
