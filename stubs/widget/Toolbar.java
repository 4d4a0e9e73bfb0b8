// Declares a library type that pasted library code names.
package widget;

public abstract class Toolbar {
    public widget.Toolbar.MenuHost a0;
    public widget.ExpandedItemPresenter g0;
    public j.MenuBuilderCallback i0;
    public widget.Toolbar.MenuView r;
    public abstract boolean q();
    public static class MenuView { public k.ActionMenuPresenter K; }
    public static class MenuHost { public java.util.concurrent.CopyOnWriteArrayList t_3; }
}
