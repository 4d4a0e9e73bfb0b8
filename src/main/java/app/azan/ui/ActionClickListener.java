/*
 * Handles clicks on TeachFragment buttons by action code. Codes 0 and 1 both start the fragment's
 * bismillah playback, and 2 or any other value passes the fragment's appPrefs, the "giveazan" key,
 * the view and the navigation action toward fExoPlayer2 to an AzanUtils helper.
 */
package app.azan.ui;

import android.view.View;

import in.soltetor.nfa.R;

import app.azan.util.AzanUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final TeachFragment fragment;

    public ActionClickListener(TeachFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            case 1:
                // The count is set before the call, so startBismillahAzan always sees 1 on a
                // click, whatever an earlier run left there.
                fragment.bismillahLogCount = 1;
                fragment.startBismillahAzan();
                break;
            case 2:
            default:
                AzanUtils.setPlayUrlAndNavigate(fragment.appPrefs, "giveazan", view, R.id.action_fHomepagewithtabs_to_fExoPlayer2);
                break;
        }
    }
}
