/*
 * Handles clicks on two about-screen controls, chosen by the action code given at construction.
 * Action 0 starts a view intent for a fixed web address from the fragment, so the system picks the
 * app that opens it. Any other value hands the clicked view to an AzanUtils helper.
 */
package app.azan.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.soltetor.nfa.fragments.fAbout;

import app.azan.util.AzanUtils;

public final class AboutClickListener implements View.OnClickListener {
    public final int action;
    public final fAbout fragment;

    public AboutClickListener(fAbout fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-website.example"));
                fragment.startActivity(intent);
                break;
            default:
                AzanUtils.openWhatsappChat(view);
                break;
        }
    }
}
