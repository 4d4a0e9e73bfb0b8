/*
 * Two constants naming the grid and linear layout choices.
 */
package app.azan.ui;

/** The layout manager the azan history list uses; saved under "layoutManager". */
public enum LayoutManagerType {
    GRID_LAYOUT_MANAGER,
    LINEAR_LAYOUT_MANAGER
}
