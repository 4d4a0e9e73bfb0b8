// Declares a library type that pasted library code names.
package sa;

public abstract class UnmodifiableListIterator {
}
