// Declares a library type that pasted library code names.
package errors;

public class ErrorCreator extends internal.ObjectConstructor {
    public ErrorCreator(java.lang.String a0, int a1) {}
}
