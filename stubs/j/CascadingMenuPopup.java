// Declares a library type that pasted library code names.
package j;

public abstract class CascadingMenuPopup {
    public android.os.Handler x;
    public java.util.ArrayList z;
}
