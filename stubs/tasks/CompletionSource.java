// Declares a library type that pasted library code names.
package tasks;

public class CompletionSource {
}
