// Declares a library type that pasted library code names.
package widget;

public abstract class Toolbar {
    public widget.Toolbar.MenuHostHelper menuHostHelper;
    public widget.ExpandedItemPresenter expandedMenuPresenter;
    public j.m_2 menuBuilderCallback;
    public widget.Toolbar.MenuView menuView;
    public abstract boolean isOverflowMenuShowing();
    public static class MenuView { public k.n_2 presenter; }
    public static class MenuHostHelper { public java.util.concurrent.CopyOnWriteArrayList menuProviders; }
}
