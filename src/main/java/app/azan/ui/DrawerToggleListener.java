package app.azan.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;

import in.soltetor.nfa.R;

/**
 * Drawer listener that animates the navigation arrow drawable with the drawer's slide offset and
 * updates the content description when the drawer opens or closes. The toolbar, or else the
 * activity, supplies the delegate that shows the icon.
 */
public final class DrawerToggleListener implements w0.c_2 {

    // Whether the arrow follows the drawer's slide offset.
    public final boolean offsetEnabled = true;
    // Whether the content description is updated when the drawer opens or closes.
    public final boolean accessibilityEnabled = true;
    public boolean hasOpenIcon = false;
    public final e.c_2 delegate;
    public final DrawerLayout drawerLayout;
    // Content description set when the drawer has closed.
    public final int openDescriptionRes;
    // Content description set when the drawer has opened.
    public final int closeDescriptionRes;
    // The drawable that represents the animated menu / back arrow.
    public final f.j_2 isMenuIconDrawable;

    /**
     * Construct this listener. With a {@code toolbar} the toolbar shows the icon and handles the
     * navigation click; otherwise the {@code activity} supplies the delegate.
     */
    public DrawerToggleListener(
            androidx.fragment.app.c0_2 activity,
            DrawerLayout drawerLayout,
            MaterialToolbar toolbar) {

        // A toolbar takes priority; the activity is used only when toolbar is null. Without a
        // toolbar the delegate type depends on whether activity is an e.d_2.
        if (toolbar != null) {
            delegate = new w4.t_2(toolbar);
            // Create a button click listener for the toggle button.
            toolbar.setNavigationOnClickListener(new e.b_2(0, this));
        } else {
            delegate =
                    activity instanceof e.d_2
                            ? new e.a0_2(
                            (e.n0_2) ((e.s_2) (e.d_2) activity).m())
                            : new w4.c_2(1, activity);
        }
        this.drawerLayout = drawerLayout;
        openDescriptionRes = R.string.navigation_drawer_open;
        closeDescriptionRes = R.string.navigation_drawer_close;
        // The drawable is built from the delegate, so the delegate must be assigned before this
        // line. delegate.i() runs last, once all fields are set.
        isMenuIconDrawable = new f.j_2(delegate.m());
        delegate.i();
    }

    @Override
    public void a() {
    }

    /** Called by {@code DrawerLayout} as the drawer slides open or closed. {@code offset} is 0 fully-closed, 1 open. */
    @Override
    public void b(float slideOffset) {
        if (offsetEnabled) {
            // Clamps the offset into 0 to 1; for example 1.2 becomes 1 and -0.1 becomes 0.
            setArrowOffset(Math.min(1.0f, Math.max(0.0f, slideOffset)));
        } else {
            setArrowOffset(0.0f);
        }
    }

    /** Called back when a drawer has settled in a completely open state. */
    @Override
    public void c(View drawerView) {
        // A settled drawer forces exactly 1, so the flag flips even if the last slide offset
        // stopped short of 1.
        setArrowOffset(1);
        if (accessibilityEnabled) {
            // While the drawer is open, the description names the close action the button will
            // perform next.
            delegate.j(closeDescriptionRes);
        }
    }

    /** Called back when a drawer has settled in a completely closed state. */
    @Override
    public void d(View drawerView) {
        // A settled closed drawer forces exactly 0, so the flag clears even if the last slide
        // offset stayed above 0.
        setArrowOffset(0);
        if (accessibilityEnabled) {
            delegate.j(openDescriptionRes);
        }
    }

    /**
     * Only exactly 1 sets flag i and only exactly 0 clears it. Values in between, such as 0.5,
     * update j alone. invalidateSelf runs only when a field actually changes, so repeated equal
     * offsets cause no redraw.
     */
    public void setArrowOffset(float offset) {
        if (offset == 1.0f) {
            if (!isMenuIconDrawable.i) {
                isMenuIconDrawable.i = true;
                isMenuIconDrawable.invalidateSelf();
            }
        } else if (offset == 0.0f) {
            if (isMenuIconDrawable.i) {
                isMenuIconDrawable.i = false;
                isMenuIconDrawable.invalidateSelf();
            }
        }
        if (isMenuIconDrawable.j != offset) {
            isMenuIconDrawable.j = offset;
            isMenuIconDrawable.invalidateSelf();
        }
    }
}
