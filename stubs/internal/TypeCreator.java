// Declares a library type that pasted library code names.
package internal;

public class TypeCreator extends internal.ObjectConstructor {
    public TypeCreator(int a0, java.lang.reflect.Type a1) {}
}
