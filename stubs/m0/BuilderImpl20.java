// Declares a library type that pasted library code names.
package m0;

public class BuilderImpl20 {
}
