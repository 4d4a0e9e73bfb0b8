// Declares a library type that pasted library code names.
package json;

public class TypeException extends java.lang.Throwable {
    public TypeException(java.lang.String a0) {}
}
