/*
 * Enum of three load states: NORMAL, LOADING and DONE.
 */
package app.azan.ui;

public enum LoadState {
    NORMAL,
    LOADING,
    DONE
}
