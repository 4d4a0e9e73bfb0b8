// Declares a library type that pasted library code names.
package widget;

public abstract class Toolbar {
    public widget.Toolbar.MenuHostHelper menuHostHelper;
    public widget.ExpandedItemPresenter expandedMenuPresenter;
    public j.MenuBuilderCallback menuBuilderCallback;
    public widget.Toolbar.MenuView menuView;
    public abstract boolean isOverflowMenuShowing();
    public static class MenuView { public k.ActionMenuPresenter presenter; }
    public static class MenuHostHelper { public java.util.concurrent.CopyOnWriteArrayList menuProviders; }
}
