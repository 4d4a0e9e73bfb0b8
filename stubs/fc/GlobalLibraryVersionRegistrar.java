// Declares a library type that pasted library code names.
package fc;

public class GlobalLibraryVersionRegistrar {
    public static fc.GlobalLibraryVersionRegistrar INSTANCE;
    public GlobalLibraryVersionRegistrar(int a0) {}
}
