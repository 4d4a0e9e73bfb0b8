// Declares a library type that pasted library code names.
package j;

public abstract class CascadingMenuPopup {
    public android.os.Handler mSubMenuHoverHandler;
    public java.util.ArrayList mShowingMenus;
}
