// Declares a library type that pasted library code names.
package network;

public abstract class Events {
}
