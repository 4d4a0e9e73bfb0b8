/*
 * Draws one open white arc, 40 px thick, inside a fixed 50 px square starting at 40,40. Its sweep
 * in degrees comes from the public angle field, which starts at 5. A value passed to setAngle is
 * used the next time the view draws.
 */
package in.soltetor.nfa.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CirclePractise extends View {
    public final Paint paint = new Paint();
    public final RectF oval;

    public float angle;


    public CirclePractise(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Initialize the Paint object
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(40);
        paint.setColor(Color.WHITE);
        oval = new RectF(40, 40, 90, 90); // Arc will be drawn based on this rectangle
        angle = 5;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A start angle of 90 places the arc's start at six o'clock, because Android counts
        // clockwise from three o'clock. With useCenter false the stroke is not closed into a pie
        // slice.
        canvas.drawArc(oval, 90, angle, false, paint);
    }
}
