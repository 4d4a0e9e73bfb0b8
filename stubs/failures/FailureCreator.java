// Declares a library type that pasted library code names.
package failures;

public class FailureCreator extends internal.ObjectConstructor {
    public FailureCreator(java.lang.String a0, int a1) {}
}
