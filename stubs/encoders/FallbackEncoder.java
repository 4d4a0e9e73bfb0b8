// Declares a library type that pasted library code names.
package encoders;

public abstract class FallbackEncoder {
}
