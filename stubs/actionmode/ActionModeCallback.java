// Declares a library type that pasted library code names.
package actionmode;

public interface ActionModeCallback {
    boolean onActionItemClicked(actionmode.ActionModeSession a0, android.view.MenuItem a1);
    boolean onCreateActionMode(actionmode.ActionModeSession a0, menu.MenuModel a1);
    void onDestroyActionMode(actionmode.ActionModeSession a0);
    boolean onPrepareActionMode(actionmode.ActionModeSession a0, menu.MenuModel a1);
}
