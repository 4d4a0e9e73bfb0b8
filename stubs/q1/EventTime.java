// Declares a library type that pasted library code names.
package q1;

public abstract class EventTime {
}
