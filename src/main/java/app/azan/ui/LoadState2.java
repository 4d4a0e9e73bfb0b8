package app.azan.ui;

/**
 * Declaration order fixes the ordinals: NORMAL 0, LOADING 1, DONE 2.
 */
public enum LoadState2 {
    NORMAL, LOADING, DONE
}
