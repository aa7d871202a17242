/*
 * Reserves one pixel to the right of and below every cell, then paints those gaps grey so the
 * cells form a grid.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid lines of a road: a grey pixel right of and below each cell.
 */
public final class RoadGridDecoration extends RecyclerView.ItemDecoration {
    private final Paint line = new Paint();

    public RoadGridDecoration() {
        line.setColor(0xFFBDBDBD);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This one-pixel gap on the right and bottom is the room onDraw paints; without it the
        // lines would be drawn over the cells.
        outRect.set(0, 0, 1, 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View cell = parent.getChildAt(i);
            // For a cell from 0,0 to 40,40 this fills x 40 to 41 from y 0 to 41, so the corner
            // where the two lines meet is covered too.
            canvas.drawRect(cell.getRight(), cell.getTop(), cell.getRight() + 1, cell.getBottom() + 1, line);
            canvas.drawRect(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom() + 1, line);
        }
    }
}
