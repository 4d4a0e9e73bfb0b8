// Declares a library type that pasted library code names.
package app.azan;

public abstract class r0_2 {
    public long a;
}
