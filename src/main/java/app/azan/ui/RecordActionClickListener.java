/*
 * Maps a button index given by RecordFragment.clickListener to one of two actions on the host.
 */
package app.azan.ui;

import android.view.View;

import in.soltetor.nfa.R;

import app.azan.util.AzanUtils;

/**
 * 0 and 1 restart the bismillah flow from step 1. 2 and any other value open the "giveazan"
 * player.
 */
public final class RecordActionClickListener implements View.OnClickListener {
    public final int index;
    /**
     * The host supplies bismillahStep, startBismillahAzan and appPrefs; the clicked view is passed
     * on for navigation.
     */
    public final RecordFragment host;

    public RecordActionClickListener(RecordFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // bismillahStep is set before startBismillahAzan, so the flow starts from step 1.
                this.host.bismillahStep = 1;
                this.host.startBismillahAzan();
                return;
            case 1:
                // Same as case 0: both reset the step and restart, so the two buttons behave
                // alike.
                this.host.bismillahStep = 1;
                this.host.startBismillahAzan();
                return;
            case 2:
                // The same call is made for 2 and for every unknown index, so no index is ignored.
                AzanUtils.setPlayUrlAndNavigate(this.host.appPrefs, "giveazan", view, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
                return;
            default:
                AzanUtils.setPlayUrlAndNavigate(this.host.appPrefs, "giveazan", view, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
                return;
        }
    }
}
