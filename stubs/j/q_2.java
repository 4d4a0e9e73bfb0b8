// Declares a library type that pasted library code names.
package j;

public class q_2 {
    public java.lang.Object s;
    public q_2(int a0, android.os.ParcelFileDescriptor a1) {}
}
