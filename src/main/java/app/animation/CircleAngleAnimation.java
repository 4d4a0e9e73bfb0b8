/*
 * Animates a custom circle view's angle from its current value to a target angle, interpolating
 * linearly on each animation frame. The mode field records which of the two view types was given,
 * and applyTransformation casts the view back to that type.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import in.soltetor.nfa.utils.Circle;
import in.soltetor.nfa.utils.CirclePractise;

public final class CircleAngleAnimation extends Animation {

    public final View view;
    public final float startAngle;


    public final float target;
    public final int mode;


    /**
     * Captures the circle's angle now, so the animation always starts from wherever the view
     * currently stands.
     */
    public CircleAngleAnimation(Circle view, int toAngle) {
        this.startAngle = view.getAngle();
        this.target = toAngle;
        this.view = view;
        mode = 0;
    }

    public CircleAngleAnimation(CirclePractise view, int toAngle) {
        this.startAngle = view.getAngle();
        this.target = toAngle;
        this.view = view;
        mode = 1;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        switch (mode) {
            case 0:
                // Linear interpolation: from 30 to 90, interpolatedTime 0.5 gives 30 + 60 × 0.5 =
                // 60.
                float angle = startAngle + (target - startAngle) * interpolatedTime;
                ((Circle) view).setAngle(angle);
                ((Circle) view).requestLayout();
                break;
            case 1:
                float angle2 = startAngle + (target - startAngle) * interpolatedTime;
                ((CirclePractise) view).setAngle(angle2);
                ((CirclePractise) view).requestLayout();
                break;
        }
    }
}
