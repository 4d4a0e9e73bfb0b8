// Declares a library type that pasted library code names.
package k5;

public interface DataRewinder {
}
