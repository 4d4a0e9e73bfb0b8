// Declares a library type that pasted library code names.
package core;

public abstract class BaseComponent {
}
