/*
 * Keeps a final reference to one authentication wrapper activity and adds nothing else of its own.
 */
package app.azan.util;

import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

public final class ActivityHolder implements pa.a_2 {
    public final AuthenticationFragmentWrapperActivity activity;

    public ActivityHolder(AuthenticationFragmentWrapperActivity activity) {
        this.activity = activity;
    }
}
