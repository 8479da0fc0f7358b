// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), not served
// by any registry: draws a rounded line at the bottom under the current title, sliding between
// titles while the pager scrolls. The line spans the title, or is lineWidth wide in MODE_EXACTLY.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final float lineHeight;
    private int mode;
    private float lineWidth;
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> titleBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    /** With several colours, page i uses colour i modulo their number. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = titleBounds.size();
        if (count == 0) return;
        int current = Math.max(0, Math.min(position, count - 1));
        int next = Math.max(0, Math.min(position + 1, count - 1));
        float offset = position < 0 ? 0f : positionOffset;
        Rect from = titleBounds.get(current);
        Rect to = titleBounds.get(next);
        float left = lineLeft(from) + (lineLeft(to) - lineLeft(from)) * offset;
        float right = lineRight(from) + (lineRight(to) - lineRight(from)) * offset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        // The colour jumps at the page boundary; the library's LinePagerIndicator blends from the
        // current page's colour towards the next one's as the offset grows.
        paint.setColor(colors.isEmpty() ? Color.WHITE : colors.get(current % colors.size()));
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }

    private float lineLeft(Rect title) {
        // Every mode other than MODE_EXACTLY spans the whole title here, while the library's
        // MODE_WRAP_CONTENT fits the line to the title's text.
        return mode == MODE_EXACTLY ? title.exactCenterX() - lineWidth / 2 : title.left;
    }

    private float lineRight(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() + lineWidth / 2 : title.right;
    }
}
