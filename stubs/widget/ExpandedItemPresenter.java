// Declares a library type that pasted library code names.
package widget;

public abstract class ExpandedItemPresenter {
    public menu.MenuItemModel currentExpandedItem;
}
