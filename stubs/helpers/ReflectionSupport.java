// Declares a library type that pasted library code names.
package helpers;

public abstract class ReflectionSupport {
}
