// Stand-in for ColorSeekBar (com.rtugeek.android.colorseekbar), not served by any registry: a
// horizontal bar filled with a gradient of its colour seeds and a round thumb in the colour under
// it. Touch moves the progress over 0..maxProgress; every change, from touch (fromUser) or from
// setProgress, is reported with the colour at that point (to a two-argument listener only when
// from touch). Java, because callers use both `progress = …` and setProgress(…).
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class ColorSeekBar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private int[] colorSeeds = {Color.BLACK, Color.WHITE};
    private int maxProgress = 100;
    private int progress;
    private int barHeight;
    private int thumbSize;
    private int thumbBorder;
    private int thumbBorderColor = Color.WHITE;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = Math.round(6 * density);
        thumbSize = Math.round(20 * density);
        thumbBorder = Math.round(2 * density);
    }

    public int getProgress() {
        return progress;
    }

    /** Moves the thumb (clamped to 0..maxProgress) and reports the change as not from the user. */
    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean fromUser) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
        if (listener != null) listener.onColorChangeListener(this.progress, currentColor(), fromUser);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(1, maxProgress);
        if (progress > this.maxProgress) progress = this.maxProgress;
        invalidate();
    }

    public void setColorSeeds(int[] colorSeeds) {
        this.colorSeeds = colorSeeds.clone();
        barPaint.setShader(null);
        invalidate();
    }

    /** Bar thickness in px. */
    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
        requestLayout();
        invalidate();
    }

    /** Thumb diameter in px. */
    public void setThumbSize(int thumbSize) {
        this.thumbSize = thumbSize;
        requestLayout();
        invalidate();
    }

    /** Width in px of the ring drawn round the thumb; 0 for none. */
    public void setThumbBorder(int thumbBorder) {
        this.thumbBorder = thumbBorder;
        invalidate();
    }

    public void setThumbBorderColor(int thumbBorderColor) {
        this.thumbBorderColor = thumbBorderColor;
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** For Kotlin lambdas `{ progress, color, fromUser -> }`. */
    public void setOnColorChangeListener(final Function3<Integer, Integer, Boolean, Unit> listener) {
        this.listener = listener == null ? null : new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int progress, int color, boolean fromUser) {
                listener.invoke(progress, color, fromUser);
            }
        };
    }

    /** The colour of the gradient at the current progress. */
    private int currentColor() {
        if (colorSeeds.length == 0) return Color.TRANSPARENT;
        if (colorSeeds.length == 1) return colorSeeds[0];
        float position = (float) progress / maxProgress * (colorSeeds.length - 1);
        int index = Math.min((int) position, colorSeeds.length - 2);
        float t = position - index;
        int from = colorSeeds[index];
        int to = colorSeeds[index + 1];
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(200 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.max(barHeight, thumbSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        barPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        bar.set(barStart(), centerY - barHeight / 2f, barEnd(), centerY + barHeight / 2f);
        if (barPaint.getShader() == null && colorSeeds.length > 1) {
            barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, colorSeeds, null, Shader.TileMode.CLAMP));
        } else if (colorSeeds.length == 1) {
            barPaint.setColor(colorSeeds[0]);
        }
        canvas.drawRoundRect(bar, barHeight / 2f, barHeight / 2f, barPaint);

        float thumbX = barStart() + (barEnd() - barStart()) * progress / maxProgress;
        float radius = thumbSize / 2f;
        if (thumbBorder > 0) {
            thumbPaint.setColor(thumbBorderColor);
            canvas.drawCircle(thumbX, centerY, radius, thumbPaint);
        }
        thumbPaint.setColor(currentColor());
        canvas.drawCircle(thumbX, centerY, Math.max(0, radius - thumbBorder), thumbPaint);
    }

    private float barStart() {
        return getPaddingLeft() + thumbSize / 2f;
    }

    private float barEnd() {
        return Math.max(barStart(), getWidth() - getPaddingRight() - thumbSize / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float length = barEnd() - barStart();
        float fraction = length <= 0 ? 0f : (x - barStart()) / length;
        int newProgress = Math.round(Math.max(0f, Math.min(1f, fraction)) * maxProgress);
        if (newProgress != progress) setProgress(newProgress, true);
    }
}
