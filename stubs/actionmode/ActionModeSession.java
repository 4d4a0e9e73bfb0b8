// Declares a library type that pasted library code names.
package actionmode;

public abstract class ActionModeSession {
}
