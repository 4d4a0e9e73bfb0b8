// Declares a library type that pasted library code names.
package q5;

public class AssetUriLoader extends q5.ModelLoader {
    public AssetUriLoader(android.content.res.AssetManager a0, app.version.DispatchHolder a1) {}
}
