// Declares a library type that pasted library code names.
package internal;

public abstract class ObjectConstructor {
}
