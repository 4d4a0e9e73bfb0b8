package app.azan.ui;

/**
 * Three load states. values() returns them in this declaration order.
 */
public enum  LoadState3 {
    NORMAL, LOADING, DONE;
}
