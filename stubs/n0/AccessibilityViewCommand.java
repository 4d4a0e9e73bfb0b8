// Declares a library type that pasted library code names.
package n0;

public interface AccessibilityViewCommand {
}
