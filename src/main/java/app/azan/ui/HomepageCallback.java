package app.azan.ui;

import in.soltetor.nfa.fragments.fHomepagewithtabs;

/** Listener bound to the home tabs host. */
public final class HomepageCallback implements z9.p_2 {

    /**
     * Holds the host fragment; this class declares no methods of its own.
     */
    public final fHomepagewithtabs homepage;

    public HomepageCallback(fHomepagewithtabs homepage) {
        this.homepage = homepage;
    }
}
