// Declares a library type that pasted library code names.
package internal;

public class TypeCreator extends internal.InstanceCreator {
    public TypeCreator(int a0, java.lang.reflect.Type a1) {}
}
