// Declares a library type that pasted library code names.
package j;

public abstract class i_2 {
    public android.os.Handler x;
    public java.util.ArrayList z;
}
