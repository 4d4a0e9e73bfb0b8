// Declares a library type that pasted library code names.
package backends;

public abstract class BackendLookup {
}
