// Declares a library type that pasted library code names.
package androidx.drawerlayout.widget;

public final class DrawerLayoutAccess {
    public static android.view.View findDrawerWithGravity(DrawerLayout layout, int gravity) { return layout.findDrawerWithGravity(gravity); }
    public static String gravityToString(int gravity) { return DrawerLayout.gravityToString(gravity); }
}
