// Declares a library type that pasted library code names.
package d2;

public interface SequenceableLoader {
    boolean c();
    long e();
    long i();
    void m(long a0);
    boolean n(app.azan.r0_2 a0);
}
