// Declares a library type that pasted library code names.
package store;

public abstract class ContentStore {
}
