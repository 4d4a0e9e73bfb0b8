/*
 * Builds the home screen: a row of tabs over a ViewPager2 whose pages come from HomePagerAdapter,
 * plus a toolbar, two floating buttons and a navigation drawer. onCreateView shows an error toast
 * when there is no usable network, but it still inflates and returns the layout. onViewCreated
 * builds the tab titles from the "BHN_W" preference, links tabs and pager through
 * TabLayoutMediator, reweights tab widths and picks the start page from "CURRENT_TAB". onResume
 * sends the user to settings once when "NOTIFICATION_FORWARD" holds "SETTINGS". The host activity
 * must be a WhatsappMainActivity, because its userPrefs is read through casts throughout.
 */
package in.soltetor.nfa.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import ui.AudioRecorderFragment;
import app.azan.ui.ChatSubjectListFragment;
import app.azan.ui.DrawerToggleListener;
import app.azan.ui.HomeTabClickListener;
import app.azan.ui.HomepageCallback;

import app.azan.util.AzanUtils;

import app.callbacks.CallbackHandler;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.google.android.material.tabs.TabLayoutMediator;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import layout.GlobalLayoutListener;

import handlers.FragmentViewClickListener;

import pager.PageFadeTransformer;

import androidx.navigation.Navigation;

import adapters.HomePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class fHomepagewithtabs extends Fragment {

    public final String logTag = "HOMEPAGEWITHTABS";
    public MaterialToolbar toolbar;
    /**
     * Filled in onViewCreated. Index 0 is an empty home entry, and up to three role titles follow
     * for "SCHOOL", "TEACHER" or "STUDENT".
     */
    public final ArrayList tabTitles = new ArrayList<String>();
    /**
     * Receives only the home icon, so it matches the empty title at index 0 of tabTitles.
     */
    public final ArrayList tabIconIds = new ArrayList<Integer>();
    public DrawerLayout drawerLayout;
    public TabLayout tabLayout;
    public FloatingActionButton chatHelpFab;
    public FloatingActionButton mainPageFab;
    public ViewPager2 viewPager;
    public fHomepagewithtabs() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        if (this.getArguments() != null) {
            String mParam1 = this.getArguments().getString("param1");
            String mParam2 = this.getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network. A network that is neither connected nor
        // connecting is treated the same way. In both cases the toast only warns, and the view is
        // still created.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            AzanUtils.showErrorToast(this.getActivity(), this.getString(R.string.no_internet_connection_786));
        }

        return inflater.inflate(R.layout.fragment_homepagewithtabs, container, false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The empty default means an absent key simply skips the branch below.
        String notificationForward = ((WhatsappMainActivity) getActivity()).userPrefs.getString("NOTIFICATION_FORWARD", "");
        if (notificationForward.equals( "SETTINGS")){
            // The flag is cleared before navigating. onResume runs again when this fragment
            // returns, and without the reset it would forward to settings a second time.
            SharedPreferences.Editor editor = (((WhatsappMainActivity) getActivity()).userPrefs).edit();
            editor.putString("NOTIFICATION_FORWARD", "");
            editor.apply();
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_fHomepagewithtabs_to_fSettings, null);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The home entry at index 0 has no text. Role titles therefore start at index 1, which
        // matches startPage values of 1 to 3 below.
        tabTitles.add("");

        mainPageFab = view.findViewById(R.id.floating_action_button_mainpage);
        chatHelpFab = view.findViewById(R.id.floating_action_button_chat_help);
        // A view keeps only one click listener, so code 0 here is later replaced by the
        // FragmentViewClickListener set near the end of this method.
        chatHelpFab.setOnClickListener(new HomeTabClickListener(this, 0));
        mainPageFab.setOnClickListener(new HomeTabClickListener(this, 1));

        FragmentActivity activity = getActivity();
        // This only logs. The casts to WhatsappMainActivity below still need an attached activity.
        Log.d(logTag, activity == null ? "onViewCreated: GETACTIVITY IS NULL" : "onViewCreated: GETACTIVITY IS NOT NULL");
        try {
            // Any other value, including the empty default, adds no role titles and leaves only
            // the home entry.
            switch (((WhatsappMainActivity) getActivity()).userPrefs.getString("BHN_W", "")) {
                case "SCHOOL":
                    tabTitles.add(getString(R.string.admin_new_786));
                    tabTitles.add(getString(R.string.classroom_new_786));
                    tabTitles.add(getString(R.string.teach_new_786));
                    break;
                case "TEACHER":
                    tabTitles.add(getString(R.string.classroom_new_786));
                    tabTitles.add(getString(R.string.teach_new_786));
                    tabTitles.add(getString(R.string.practise_new_786));
                    break;
                case "STUDENT":
                    tabTitles.add(getString(R.string.classroom_new_786));
                    tabTitles.add("Share");
                    tabTitles.add("Settings");
                    break;
            }
        } catch (InflateException ex) {
            // ignored
        }
        tabIconIds.add(R.drawable.ic_tab_home);
        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tabs);

        Fragment chatSubjectListFrag = new ChatSubjectListFragment();
        Fragment audioRecorderFrag = new AudioRecorderFragment();
        Fragment aboutFragment = new fAbout();
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(this.getActivity());
        // The adapter gets the same "BHN_W" value that chose the titles above.
        homePagerAdapter.userType = ((WhatsappMainActivity) getActivity()).userPrefs.getString("BHN_W", "");
        viewPager.setAdapter(homePagerAdapter);
        viewPager.setPageTransformer(new PageFadeTransformer(12));
        // Swiping is off, so pages change only through setCurrentItem or a tab selection forwarded
        // by the mediator.
        viewPager.setUserInputEnabled(false);

        // Attach the tabs to the pager
        HomepageCallback tabConfiguration = new HomepageCallback(this);
        ViewPager2 pager = view.findViewById(R.id.view_pager);
        // attach() creates the tab views from the adapter and lets HomepageCallback configure each
        // one. The tab views read below exist only after this call.
        TabLayoutMediator mediator = new TabLayoutMediator(this.tabLayout, pager, tabConfiguration);
        mediator.attach();
        // Child 0 of the TabLayout is the strip holding the tab views. The home tab gets weight
        // 0.5, against 1.5 for the widened role tab below.
        View firstTab = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0);
        LinearLayout.LayoutParams firstTabParams = (LinearLayout.LayoutParams) firstTab.getLayoutParams();
        firstTabParams.weight = 0.5f;
        firstTab.setLayoutParams(firstTabParams);

        // Page 0 is home, so the default 1 opens the first role page. Example: for "SCHOOL" with
        // CURRENT_TAB "GIVE AZAN", startPage becomes 3.
        int startPage = 1;
        View widenedTab;
        switch (((WhatsappMainActivity) getActivity()).userPrefs.getString("BHN_W", "")) {
            case "SCHOOL":
                // CURRENT_TAB defaults to "AZAN TIME". With no saved tab, a school user therefore
                // opens on page 2, while teachers and students open on page 1.
                if ("AZAN TIME".equals(((WhatsappMainActivity) getActivity()).userPrefs.getString("CURRENT_TAB", "AZAN TIME"))) {
                    startPage = 2;
                }
                else if ("GIVE AZAN".equals(((WhatsappMainActivity) getActivity()).userPrefs.getString("CURRENT_TAB", "AZAN TIME"))) {
                    startPage = 3;
                } else if ("ADMIN".equals(((WhatsappMainActivity) getActivity()).userPrefs.getString("CURRENT_TAB", "AZAN TIME"))) {
                    startPage = 1;
                }
                else {
                    startPage = 1;
                }
                // For school users the tab at child index 2 is widened. The teacher and student
                // cases widen child index 1 instead.
                widenedTab = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(2);
                LinearLayout.LayoutParams widenedTabParams = (LinearLayout.LayoutParams) widenedTab.getLayoutParams();
                widenedTabParams.weight = 1.5f;
                widenedTab.setLayoutParams(widenedTabParams);
                break;
            case "TEACHER":
                if ("AZAN TIME".equals(((WhatsappMainActivity) getActivity()).userPrefs.getString("CURRENT_TAB", "AZAN TIME"))) {
                    startPage = 1;
                }
                else if ("GIVE AZAN".equals(((WhatsappMainActivity) getActivity()).userPrefs.getString("CURRENT_TAB", "AZAN TIME"))) {
                    startPage = 2;
                }
                else if ("PRACTISE AZAN".equals(((WhatsappMainActivity) getActivity()).userPrefs.getString("CURRENT_TAB", "AZAN TIME"))) {
                    startPage = 3;
                }
                 else {
                    startPage = 1;
                }
                widenedTab = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(1);
                LinearLayout.LayoutParams widenedTabParams2 = (LinearLayout.LayoutParams) widenedTab.getLayoutParams();
                widenedTabParams2.weight = 1.5f;
                widenedTab.setLayoutParams(widenedTabParams2);
                break;
            case "STUDENT":
                if ("AZAN TIME".equals(((WhatsappMainActivity) getActivity()).userPrefs.getString("CURRENT_TAB", "AZAN TIME"))) {
                    startPage = 1;
                } else {
                    startPage = 1;
                }
                widenedTab = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(1);
                LinearLayout.LayoutParams widenedTabParams3 = (LinearLayout.LayoutParams) widenedTab.getLayoutParams();
                widenedTabParams3.weight = 1.5f;
                widenedTab.setLayoutParams(widenedTabParams3);
                break;
        }
        // Page 1 is shown at once. Pages 2 and 3 are reached with a smooth scroll from the pager's
        // current page.
        if (startPage == 1)
            viewPager.setCurrentItem(startPage, false);
        else
            viewPager.setCurrentItem(startPage, true);

        toolbar = view.findViewById(R.id.topAppBar);
        toolbar.setOnMenuItemClickListener(new CallbackHandler(11, this));
        // This replaces the HomeTabClickListener set on chatHelpFab earlier in this method. It
        // passes the root view along.
        chatHelpFab.setOnClickListener(new FragmentViewClickListener(this, 2, view));
        chatHelpFab.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(6, this));
        final NavigationView navigationView = view.findViewById(R.id.nav_view);
        drawerLayout = view.findViewById(R.id.drawer_layout);
        DrawerToggleListener toggle = new DrawerToggleListener(getActivity(),
                drawerLayout, toolbar);
        drawerLayout.setDrawerListener(toggle);

        // Sync the toggle indicator with the current drawer state
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        toggle.setArrowOffset(toggleDrawer.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
        // While the start drawer is open, the up indicator is described with the close text, and
        // otherwise with the open text. The hint about a hidden navigation icon is logged at most
        // once per toggle, tracked by warnedForDisplayHomeAsUp.
        if (toggle.accessibilityEnabled) {
            DrawerArrowDrawable slider = toggle.arrowDrawable;
            int contentDescription = toggleDrawer.isDrawerOpen(GravityCompat.START) ? toggle.closeDescriptionRes : toggle.openDescriptionRes;
            boolean warned = toggle.warnedForDisplayHomeAsUp;
            ActionBarDrawerToggle.Delegate activityDelegate = toggle.delegate;
            if (!warned && !activityDelegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.warnedForDisplayHomeAsUp = true;
            }
            activityDelegate.setActionBarUpIndicator(slider, contentDescription);
        }
        // Drawer item selections go to a separate HomepageCallback instance, not the one that
        // configures the tabs.
        navigationView.setNavigationItemSelectedListener(new HomepageCallback(this));
    }


}
