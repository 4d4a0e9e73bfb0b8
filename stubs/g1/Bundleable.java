// Declares a library type that pasted library code names.
package g1;

public abstract class Bundleable {
}
