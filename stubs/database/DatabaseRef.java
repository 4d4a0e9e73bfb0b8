// Declares a library type that pasted library code names.
package database;

public abstract class DatabaseRef {
}
