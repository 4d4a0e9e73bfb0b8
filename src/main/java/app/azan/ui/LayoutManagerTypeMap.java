/*
 * Lookup table from LayoutManagerType ordinals to case numbers, filled once when the class loads:
 * GRID maps to 1, LINEAR to 2, and any other constant stays 0.
 */
package app.azan.ui;

public abstract class LayoutManagerTypeMap {

    // Maps LayoutManagerType ordinals to switch case numbers
    public static final int[] SWITCH_MAP = new int[LayoutManagerType.values().length];

    static {
        try {
            SWITCH_MAP[LayoutManagerType.GRID_LAYOUT_MANAGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[LayoutManagerType.LINEAR_LAYOUT_MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

}
