// Declares a library type that pasted library code names.
package j;

public abstract class MenuItemImpl {
    public int mId;
}
