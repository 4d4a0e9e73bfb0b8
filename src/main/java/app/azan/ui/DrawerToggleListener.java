package app.azan.ui;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;

import in.soltetor.nfa.R;

/**
 * Drawer listener that animates the navigation arrow drawable with the drawer's slide offset and
 * updates the content description when the drawer opens or closes. The toolbar, or else the
 * activity, supplies the delegate that shows the icon.
 */
public final class DrawerToggleListener implements DrawerLayout.DrawerListener {

    // Whether the arrow follows the drawer's slide offset.
    public final boolean offsetEnabled = true;
    // Whether the content description is updated when the drawer opens or closes.
    public final boolean accessibilityEnabled = true;
    public boolean warnedForDisplayHomeAsUp = false;
    public final ActionBarDrawerToggle.Delegate delegate;
    public final DrawerLayout drawerLayout;
    public boolean drawerIndicatorEnabled = true;
    // Content description set when the drawer has closed.
    public final int openDescriptionRes;
    // Content description set when the drawer has opened.
    public final int closeDescriptionRes;
    // The drawable that represents the animated menu / back arrow.
    public final DrawerArrowDrawable arrowDrawable;

    /**
     * Construct this listener. With a {@code toolbar} the toolbar shows the icon and handles the
     * navigation click; otherwise the {@code activity} supplies the delegate.
     */
    public DrawerToggleListener(
            FragmentActivity activity,
            DrawerLayout drawerLayout,
            MaterialToolbar toolbar) {

        // A toolbar takes priority; the activity is used only when toolbar is null. Without a
        // toolbar the activity's AppCompat delegate shows it.
        if (toolbar != null) {
            delegate = new ToolbarDrawerDelegate(toolbar);
            // Create a button click listener for the toggle button.
            toolbar.setNavigationOnClickListener(v -> toggle());
        } else {
            delegate = ((ActionBarDrawerToggle.DelegateProvider) activity).getDrawerToggleDelegate();
        }
        this.drawerLayout = drawerLayout;
        openDescriptionRes = R.string.navigation_drawer_open;
        closeDescriptionRes = R.string.navigation_drawer_close;
        // The drawable is built from the delegate, so the delegate must be assigned before this
        // line. The theme's up indicator is read last, once all fields are set.
        arrowDrawable = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
        delegate.getThemeUpIndicator();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** Called by {@code DrawerLayout} as the drawer slides open or closed. {@code offset} is 0 fully-closed, 1 open. */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (offsetEnabled) {
            // Clamps the offset into 0 to 1; for example 1.2 becomes 1 and -0.1 becomes 0.
            setArrowOffset(Math.min(1.0f, Math.max(0.0f, slideOffset)));
        } else {
            setArrowOffset(0.0f);
        }
    }

    /** Called back when a drawer has settled in a completely open state. */
    @Override
    public void onDrawerOpened(View drawerView) {
        // A settled drawer forces exactly 1, so the flag flips even if the last slide offset
        // stopped short of 1.
        setArrowOffset(1);
        if (accessibilityEnabled) {
            // While the drawer is open, the description names the close action the button will
            // perform next.
            delegate.setActionBarDescription(closeDescriptionRes);
        }
    }

    /** Called back when a drawer has settled in a completely closed state. */
    @Override
    public void onDrawerClosed(View drawerView) {
        // A settled closed drawer forces exactly 0, so the flag clears even if the last slide
        // offset stayed above 0.
        setArrowOffset(0);
        if (accessibilityEnabled) {
            delegate.setActionBarDescription(openDescriptionRes);
        }
    }

    /**
     * Only exactly 1 sets the vertical mirror and only exactly 0 clears it. Values in between, such
     * as 0.5, update the progress alone. The drawable redraws only when a value actually changes,
     * so repeated equal offsets cause no redraw.
     */
    public void setArrowOffset(float offset) {
        if (offset == 1.0f) {
            arrowDrawable.setVerticalMirror(true);
        } else if (offset == 0.0f) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(offset);
    }

    /** The navigation button opens the start drawer, or closes it when it shows. */
    public void toggle() {
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
