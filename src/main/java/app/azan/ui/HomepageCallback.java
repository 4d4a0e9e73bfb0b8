package app.azan.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import in.soltetor.nfa.fragments.fHomepagewithtabs;

/**
 * Listener bound to the home tabs host: the tab strategy (title from tabTitles, icon from
 * tabIconIds where the position has one) and the drawer's item listener (closes the drawer).
 */
public final class HomepageCallback implements TabLayoutMediator.TabConfigurationStrategy, NavigationView.OnNavigationItemSelectedListener {

    public final fHomepagewithtabs homepage;

    public HomepageCallback(fHomepagewithtabs homepage) {
        this.homepage = homepage;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (position < homepage.tabTitles.size()) {
            tab.setText((String) homepage.tabTitles.get(position));
        }
        if (position < homepage.tabIconIds.size()) {
            tab.setIcon((Integer) homepage.tabIconIds.get(position));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        homepage.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
