// Declares a library type that pasted library code names.
package internal;

public class DefaultCreator extends internal.ObjectConstructor {
    public DefaultCreator(int a0) {}
}
