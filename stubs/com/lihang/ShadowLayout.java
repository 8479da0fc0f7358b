// Stand-in for ShadowLayout (com.lihang.ShadowLayout), not served by any registry: a FrameLayout
// that draws a rounded background behind its children (layoutBackground, or layoutBackgroundTrue
// while selected), a stroke when strokeWidth > 0 and a soft shadow unless the shadow is hidden.
// Java, because callers use both `strokeWidth = …` and setStrokeWidth(…); the background setters
// are public since ObjectAnimator drives "layoutBackground" and "layoutBackgroundTrue" by name.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float cornerRadius;
    private final float shadowRadius;
    private int layoutBackground = Color.WHITE;
    private Integer layoutBackgroundTrue;
    private int shadowColor = 0x2A000000;
    private boolean shadowHidden;
    private int strokeWidth;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 8 * density;
        shadowRadius = 5 * density;
        // The shadow is drawn inside the bounds, so the children sit within the same margin.
        int inset = Math.round(shadowRadius);
        setPadding(getPaddingLeft() + inset, getPaddingTop() + inset, getPaddingRight() + inset, getPaddingBottom() + inset);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        strokePaint.setColor(a.getColor(0, Color.GRAY));
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        // Shadow layers are drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    public void setLayoutBackground(int color) {
        layoutBackground = color;
        invalidate();
    }

    /** Background while selected; until set, the plain background is used. */
    public void setLayoutBackgroundTrue(int color) {
        layoutBackgroundTrue = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public boolean isShadowHidden() {
        return shadowHidden;
    }

    public void setShadowHidden(boolean hidden) {
        shadowHidden = hidden;
        invalidate();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = Math.max(0, width);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        setStrokeWidth(Math.round(width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = shadowRadius;
        box.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (box.width() <= 0 || box.height() <= 0) return;
        fillPaint.setColor(isSelected() && layoutBackgroundTrue != null ? layoutBackgroundTrue : layoutBackground);
        if (shadowHidden) {
            fillPaint.clearShadowLayer();
        } else {
            fillPaint.setShadowLayer(shadowRadius, 0, shadowRadius / 3, shadowColor);
        }
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, fillPaint);
        if (strokeWidth > 0) {
            float half = strokeWidth / 2f;
            box.inset(half, half);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(box, Math.max(0, cornerRadius - half), Math.max(0, cornerRadius - half), strokePaint);
        }
    }
}
