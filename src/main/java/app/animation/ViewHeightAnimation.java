/*
 * Expands or collapses a view by rewriting its layout height on every animation frame. Mode 0
 * grows the view from zero to fullHeight and leaves it at WRAP_CONTENT. Any other mode shrinks it
 * from fullHeight to zero and then hides it.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ViewHeightAnimation extends Animation {

    public final int fullHeight;
    public final View view;
    public final int mode;

    public ViewHeightAnimation(View view, int fullHeight, int mode) {
        this.mode = mode;
        this.view = view;
        this.fullHeight = fullHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        switch (mode) {
            case 0:
                // With fullHeight 400 and interpolatedTime 0.25 the height is 100. The last frame
                // switches to WRAP_CONTENT so later content changes can resize the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (fullHeight * interpolatedTime);
                view.requestLayout();
                break;
            default:
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // With fullHeight 400 and interpolatedTime 0.25 the height is 400 − 100 = 300.
                    view.getLayoutParams().height = fullHeight - (int) (fullHeight * interpolatedTime);
                    view.requestLayout();
                }
                break;
        }
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true marks this animation as changing the view's size.
        return true;
    }

}
