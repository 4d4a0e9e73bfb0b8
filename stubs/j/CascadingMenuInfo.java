// Declares a library type that pasted library code names.
package j;

public abstract class CascadingMenuInfo {
    public java.lang.Object menu;
}
