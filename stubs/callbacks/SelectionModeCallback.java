// Declares a library type that pasted library code names.
package callbacks;

public abstract class SelectionModeCallback implements androidx.appcompat.view.ActionMode.Callback {
}
