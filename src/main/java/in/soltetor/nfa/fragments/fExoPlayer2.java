/*
 * The same player, except that kind() answers 1, so PlayerListener can tell this main-screen
 * player from the welcome one.
 */
package in.soltetor.nfa.fragments;

/**
 * Guide video player of the main screens (help, settings, invite, admin, give azan): the same
 * player as fExoPlayer, reported to PlayerListener as kind 1.
 */
public class fExoPlayer2 extends fExoPlayer {
    public fExoPlayer2() {
    }

    @Override
    public int kind() {
        return 1;
    }
}
