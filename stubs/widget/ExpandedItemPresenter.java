// Declares a library type that pasted library code names.
package widget;

public abstract class ExpandedItemPresenter {
    public androidx.appcompat.view.menu.MenuItemImpl currentExpandedItem;
}
