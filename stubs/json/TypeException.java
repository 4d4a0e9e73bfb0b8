// Declares a library type that pasted library code names.
package json;

public class TypeException extends RuntimeException {
    public TypeException(String message) { super(message); }
}
