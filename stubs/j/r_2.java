// Declares a library type that pasted library code names.
package j;

public abstract class r_2 {
    public int a;
}
