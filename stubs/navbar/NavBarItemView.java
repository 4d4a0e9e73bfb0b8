// Declares a library type that pasted library code names.
package navbar;

public abstract class NavBarItemView {
}
