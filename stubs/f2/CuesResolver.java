// Declares a library type that pasted library code names.
package f2;

public interface CuesResolver {
}
