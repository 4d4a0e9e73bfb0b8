// Declares a library type that pasted library code names.
package tokens;

public abstract class TypeToken {
    public java.lang.Class rawType;
    public java.lang.reflect.Type type;
}
