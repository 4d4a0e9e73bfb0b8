// Declares a library type that pasted library code names.
package m8;

public abstract class a_2 {
    public int s;
}
