// Declares a library type that pasted library code names.
package events;

public abstract class NetworkState {
}
