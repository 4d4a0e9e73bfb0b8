/*
 * Fades each page by its distance from the centre: position 0 gives alpha 1, 0.5 gives 0.5, and a
 * page one or more widths away is fully transparent.
 */
package pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Kind-switch factory. Kind 12 is the page transformer of the home tabs: the page being left and
 * the page coming in fade with their distance from the centre.
 */
public final class PageFadeTransformer implements ViewPager2.PageTransformer {
    public final int kind;

    public PageFadeTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        // max clamps the alpha at zero for pages further than one width away.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
