package app.azan.ui;

import android.view.View;

import app.azan.util.AzanUtils;
import in.soltetor.nfa.fragments.fHomepagewithtabs;

/**
 * Click handlers for the home tabs host: action 0 hands the view to a helper, any other action
 * moves the pager back to its first page.
 */
public final class HomeTabClickListener implements View.OnClickListener {

    public final int action;
    public final fHomepagewithtabs homeFragment;

    public HomeTabClickListener(fHomepagewithtabs homeFragment, int action) {
        this.action = action;
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The clicked view itself goes to the helper; the fragment is not used in this
                // case.
                AzanUtils.openWhatsappChat(v);
                break;
            default:
                // Any action other than 0 returns viewPager to page 0.
                this.homeFragment.viewPager.setCurrentItem(0, true);
                break;
        }
    }
}
