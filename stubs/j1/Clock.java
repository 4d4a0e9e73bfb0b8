// Declares a library type that pasted library code names.
package j1;

public abstract class Clock {
}
