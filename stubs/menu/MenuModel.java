// Declares a library type that pasted library code names.
package menu;

public abstract class MenuModel {
}
