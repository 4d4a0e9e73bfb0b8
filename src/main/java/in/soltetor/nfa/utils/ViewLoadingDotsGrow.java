/*
 * Builds a row of three equal cells, each holding a round dot. The dots pulse larger one after
 * another to show loading. The constructor takes the dot color from the background set on the
 * view, then clears that background. The first layout pass sizes the dots from the view's width
 * and starts the animators. Detaching from the window ends any animator that has started.
 */
package in.soltetor.nfa.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import listeners.AnimatorEndListener;

public class ViewLoadingDotsGrow extends LinearLayout {
    public final ImageView[] dots;
    public ObjectAnimator[] animators;
    public final Context context;
    /**
     * Start index for every loop over the three dots. It is assigned zero in the static block at
     * the end of the class.
     */
    public static final int INITIAL_VALUE;
    public boolean animationStarted;

    public ViewLoadingDotsGrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable dotDrawable = new GradientDrawable();
        animationStarted = false;
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The background color set on the view becomes the dot color
        Drawable background = getBackground();
        int color;
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
        } else {
            color = Color.GRAY;
        }
        // Clearing the background keeps the whole container from painting as a solid block in the
        // dot color.
        setBackgroundColor(Color.TRANSPARENT);
        removeAllViews();
        dots = new ImageView[3];
        LinearLayout[] layouts;
        int i;
        dotDrawable.setShape(GradientDrawable.OVAL);
        dotDrawable.setColor(color);
        dotDrawable.setSize(200, 200);
        // Each cell gets weight 1 and width 0, so the three cells split the row into equal thirds.
        LayoutParams cellParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        cellParams.weight = 1.0F;
        layouts = new LinearLayout[3];
        i = INITIAL_VALUE;
        while (i < 3) {
            layouts[i] = new LinearLayout(this.context);
            layouts[i].setGravity(Gravity.CENTER);
            layouts[i].setLayoutParams(cellParams);
            dots[i] = new ImageView(this.context);
            // All three dots share this one drawable, so the dots keep the same color and shape.
            dots[i].setBackgroundDrawable(dotDrawable);
            layouts[i].addView(dots[i]);
            addView(layouts[i]);
            i += 1;
        }
    }

    /**
     * Each dot grows to 1.5 times its size in 300 ms. One reverse repeat brings it back in another
     * 300 ms. Start delays of 0, 300 and 600 ms make the pulse travel left to right, and the last
     * dot settles at 1200 ms.
     */
    public final void startAnimations() {
        animators = new ObjectAnimator[3];
        for (int i = 0; i < 3; i++) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5F);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5F);
            animators[i] = ObjectAnimator.ofPropertyValuesHolder(dots[i], scaleX, scaleY);
            animators[i].setRepeatCount(1);
            animators[i].setRepeatMode(ValueAnimator.REVERSE);
            animators[i].setDuration(300);
            animators[i].setStartDelay(i * 300);
            animators[i].start();
        }
        // The listener goes on the third animator because it starts last and so finishes last.
        animators[2].addListener(new AnimatorEndListener(12, this));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Animators exist only after the first layout pass, so a view detached before layout has
        // nothing to stop.
        if (animators == null) {
            return;
        }
        for (int i = INITIAL_VALUE; i < 3; ++i) {
            // isStarted also covers a dot still in its start delay, which isRunning does not.
            if (animators[i].isStarted()) {
                // Listeners come off before end() is called, because end() would otherwise fire
                // the end callback during teardown.
                animators[i].removeAllListeners();
                animators[i].end();
                animators[i].cancel();
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout can run many times, and this flag limits sizing and starting to the first pass.
        if (!animationStarted) {
            animationStarted = true;
            // Width is known here. A 600 px wide view gets 100 px dots, each centered in a 200 px
            // cell.
            LayoutParams dotParams = new LayoutParams(getWidth() / 6, getWidth() / 6);
            int i = INITIAL_VALUE;
            while (i < 3) {
                dots[i].setLayoutParams(dotParams);
                i += 1;
            }
            startAnimations();
        }
    }

    static {
        INITIAL_VALUE = 0;
    }
}
