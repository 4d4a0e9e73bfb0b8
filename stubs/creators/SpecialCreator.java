// Declares a library type that pasted library code names.
package creators;

public class SpecialCreator extends internal.ObjectConstructor {
    public SpecialCreator(int a0, java.lang.reflect.Type a1) {}
    public SpecialCreator(int a0, java.lang.reflect.Constructor a1) {}
}
