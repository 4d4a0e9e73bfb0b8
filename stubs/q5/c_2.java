// Declares a library type that pasted library code names.
package q5;

public class c_2 extends q5.w_2 {
    public c_2(android.content.res.AssetManager a0, app.version.DispatchHolder a1) {}
}
