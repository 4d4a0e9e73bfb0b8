/*
 * Draws one open green arc, 40 px thick, inside a fixed 50 px square starting at 40,40. The sweep
 * in degrees comes from the public angle field, which starts at 5. A value passed to setAngle
 * takes effect on the next draw of the view.
 */
package in.soltetor.nfa.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Circle extends View {
    public final Paint paint = new Paint();
    public final RectF oval;

    public float angle;

    public Circle(Context context, AttributeSet attrs){
        super(context, attrs);
        // Initialize the Paint object
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(40);
        paint.setColor(Color.GREEN);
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
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Android measures angles clockwise from three o'clock, so a start of 90 puts the arc's
        // start at six o'clock. Passing false for useCenter draws only the curved stroke, not a
        // wedge back to the center.
        canvas.drawArc(oval, 90, angle, false, paint);
    }
}
