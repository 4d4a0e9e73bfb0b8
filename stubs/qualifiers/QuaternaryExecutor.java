// Declares a library type that pasted library code names.
package qualifiers;

public @interface QuaternaryExecutor {
}
