// Declares a library type that pasted library code names.
package factory;

public interface InstanceCreator {
    java.lang.Object construct();
}
