// Declares a library type that pasted library code names.
package paths;

public abstract class FieldLocation extends paths.BasePath {
    public abstract java.lang.String asString();
}
