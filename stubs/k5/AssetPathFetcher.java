// Declares a library type that pasted library code names.
package k5;

public class AssetPathFetcher {
    public AssetPathFetcher(android.content.res.AssetManager a0, java.lang.String a1, int a2) {}
}
