// Declares a library type that pasted library code names.
package ui;

public class TimePoint {
}
