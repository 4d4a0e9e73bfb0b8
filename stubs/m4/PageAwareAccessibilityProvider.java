// Declares a library type that pasted library code names.
package m4;

public abstract class PageAwareAccessibilityProvider {
    public androidx.viewpager2.widget.ViewPager2 viewPager;
}
