// Stand-in for BRV's DefaultDecoration (com.drake.brv), not served by any registry: an
// ItemDecoration for vertical lists and grids that leaves gaps of a set width between rows and/or
// columns and paints them in one colour (transparent until setColor).
// Java, because our code uses both the property form and the setter of color, orientation,
// startVisible and endVisible.
package com.drake.brv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.annotaion.DividerOrientation;

public class DefaultDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();
    private int size = 1;
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    private boolean startVisible;
    private boolean endVisible;

    public DefaultDecoration(@NonNull Context context) {
        this.context = context;
        paint.setColor(Color.TRANSPARENT);
    }

    /** Width of a gap, in dp when {@code dp} is true, else in px. */
    public void setDivider(int width, boolean dp) {
        size = dp ? Math.round(width * context.getResources().getDisplayMetrics().density) : width;
    }

    @ColorInt
    public int getColor() {
        return paint.getColor();
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @NonNull
    public DividerOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(@NonNull DividerOrientation orientation) {
        this.orientation = orientation;
    }

    /** Whether there is a gap before the first row (and, in a grid, before the first column). */
    public boolean getStartVisible() {
        return startVisible;
    }

    public void setStartVisible(boolean visible) {
        startVisible = visible;
    }

    /** Whether there is a gap after the last row (and, in a grid, after the last column). */
    public boolean getEndVisible() {
        return endVisible;
    }

    public void setEndVisible(boolean visible) {
        endVisible = visible;
    }

    public void setIncludeVisible(boolean visible) {
        startVisible = visible;
        endVisible = visible;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int row = position;
        int lastRow = count - 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
            lastRow = lookup.getSpanGroupIndex(count - 1, spanCount);
        }
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        // HORIZONTAL and GRID: gaps between rows
        if (orientation != DividerOrientation.VERTICAL) {
            top = row == 0 && startVisible ? size : 0;
            bottom = row < lastRow || endVisible ? size : 0;
        }
        // VERTICAL and GRID: gaps between columns. The two edges and the spanCount - 1 inner gaps
        // are shared out so that every column keeps the same width.
        if (orientation != DividerOrientation.HORIZONTAL) {
            int edgeStart = startVisible ? size : 0;
            int total = edgeStart + (endVisible ? size : 0) + (spanCount - 1) * size;
            left = edgeStart + spanIndex * size - spanIndex * total / spanCount;
            right = spanSize * total / spanCount - (spanSize - 1) * size - left;
        }
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        if (Color.alpha(paint.getColor()) == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            canvas.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            canvas.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            canvas.drawRect(bounds.left, top, left, bottom, paint);
            canvas.drawRect(right, top, bounds.right, bottom, paint);
        }
    }
}
