// Declares a library type that pasted library code names.
package internal;

public class DefaultCreator extends internal.InstanceCreator {
    public DefaultCreator(int a0) {}
}
