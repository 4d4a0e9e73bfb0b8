// Declares a library type that pasted library code names.
package persistence;

public abstract class EventStorage {
}
