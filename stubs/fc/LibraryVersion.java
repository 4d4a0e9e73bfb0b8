// Declares a library type that pasted library code names.
package fc;

public abstract class LibraryVersion {
}
