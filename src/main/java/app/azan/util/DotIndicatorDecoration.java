/*
 * Draws a centered row of page dots below a horizontal RecyclerView, one per adapter item, and
 * marks the first visible item with a colored dot while that item is settled. Each item gets a
 * bottom offset that reserves the band the dots sit in. Sizes come from the system display
 * density, read once when the class loads.
 */
package app.azan.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



public final class DotIndicatorDecoration extends RecyclerView.ItemDecoration {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public final int bottomPadding = (int) (density * 16.0f);
    public final float dotWidth = 16.0f * density;
    public final float dotGap = 4 * density;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Paint paint;

    public DotIndicatorDecoration() {
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.paint = new Paint();
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(density * 2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.bottom = bottomPadding;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int itemCount = recyclerView.getAdapter().getItemCount();
        // Row width is n dots plus n-1 gaps. At density 2 with 3 items this is 3*32 + 2*8 = 112
        // px, so on a 400 px wide list startX = (400-112)/2 = 144 and the dots sit at 144, 184 and
        // 224.
        float rowWidth = (itemCount * this.dotWidth) + (this.dotGap * Math.max(0, itemCount - 1));
        float startX = (recyclerView.getWidth() - rowWidth) / 2.0f;
        float y = recyclerView.getHeight() - (this.bottomPadding / 2.0f);
        this.paint.setColor(Color.WHITE);
        float step = this.dotWidth + this.dotGap;
        float x = startX;
        for (int i = 0; i < itemCount; i++) {
            // The radius is 8 px and is not scaled by density.
            canvas.drawCircle(x, y, 8.0f, this.paint);
            x += step;
        }
        // The layout manager must be a LinearLayoutManager, or the cast throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        if (position == -1) {
            return;
        }
        View itemView = linearLayoutManager.findViewByPosition(position);
        int left = itemView.getLeft();
        int itemWidth = itemView.getWidth();
        // The ratio is how far the item has scrolled left, measured in item widths. At left 0 it
        // is 0, and the interpolator keeps it at 0.
        float interpolation = this.interpolator.getInterpolation((float) ((-1) * left) / itemWidth);
        this.paint.setColor(-26317);
        float activeX = startX + (position * step);
        // the active dot is only drawn while the item is settled
        if (interpolation == 0.0f) {
            canvas.drawCircle(activeX, y, 8.0f, paint);
        }
    }
}
