// Declares a library type that pasted library code names.
package j;

public abstract class SubMenuBuilder extends j.MenuBuilder {
    public j.MenuItemImpl mItem;
}
