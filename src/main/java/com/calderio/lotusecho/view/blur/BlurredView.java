/*
 * Shows a drawable blurred and caches the result in a small bitmap, which is rebuilt only when
 * marked dirty. Changing the image or the level goes through changed(), and a size change sets
 * dirty as well. On the next draw, onDraw rebuilds the cache with makeBlurred, then stretches it
 * over the view. makeBlurred centre-crops the drawable into the small bitmap and runs boxBlur over
 * its pixels, with clamp repeating edge pixels. Level 0 skips the cache and draws the sharp centre
 * crop.
 */
package com.calderio.lotusecho.view.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Background image view that shows its image centre-cropped and blurred. The blur is a three-pass
 * box blur on a copy scaled down to a quarter of the view, which is then stretched back with
 * filtering. Written in Java so Kotlin can use both the setter calls and the property forms.
 */
public class BlurredView extends View {

    private static final int MAX_LEVEL = 100;
    private static final int DOWN_SCALE = 4;

    @Nullable
    private Drawable blurredImg;
    private int blurredLevel = 5;

    @Nullable
    private Bitmap blurred;
    private boolean dirty = true;
    private final Rect dst = new Rect();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public BlurredView(Context context) {
        this(context, null);
    }

    public BlurredView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredImg(@Nullable Bitmap bitmap) {
        // A null bitmap clears the image instead of being wrapped.
        setBlurredImg(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    public void setBlurredImg(@Nullable Drawable drawable) {
        blurredImg = drawable;
        changed();
    }

    @Nullable
    public Drawable getBlurredImg() {
        return blurredImg;
    }

    /** Blur radius, 0 (sharp) to 100: the whole range of the blur bar. */
    public void setBlurredLevel(int level) {
        // Out-of-range levels are clamped, so -5 becomes 0 and 150 becomes 100. makeBlurred uses
        // the level as the box radius, measured in pixels of the reduced bitmap.
        blurredLevel = Math.max(0, Math.min(MAX_LEVEL, level));
        changed();
    }

    public int getBlurredLevel() {
        return blurredLevel;
    }

    private void changed() {
        dirty = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (blurredImg == null || w <= 0 || h <= 0) return;
        if (blurredLevel == 0) {
            drawCentreCrop(canvas, blurredImg, w, h);
            return;
        }
        // The null check covers the first draw. After that the cached bitmap is reused on every
        // redraw until an image, level or size change marks it dirty.
        if (dirty || blurred == null) {
            blurred = makeBlurred(blurredImg, w, h, blurredLevel);
            dirty = false;
        }
        dst.set(0, 0, w, h);
        // A null source rectangle takes the whole small bitmap, and the filtering paint smooths it
        // as it is stretched to the view size.
        canvas.drawBitmap(blurred, null, dst, paint);
    }

    private static void drawCentreCrop(Canvas canvas, Drawable drawable, int w, int h) {
        int iw = drawable.getIntrinsicWidth();
        int ih = drawable.getIntrinsicHeight();
        if (iw <= 0 || ih <= 0) {
            // Drawables with no intrinsic size are stretched to fill the area.
            drawable.setBounds(0, 0, w, h);
        } else {
            // The larger scale makes the image cover the area and overflow on one axis. Example: a
            // 100 by 100 image in a 200 by 100 area scales by 2 to 200 by 200, with top at -50.
            float scale = Math.max((float) w / iw, (float) h / ih);
            int sw = Math.round(iw * scale);
            int sh = Math.round(ih * scale);
            int left = (w - sw) / 2;
            int top = (h - sh) / 2;
            drawable.setBounds(left, top, left + sw, top + sh);
        }
        // The clip trims the overflow to the area, and save/restore keeps that clip from lasting
        // beyond this draw.
        canvas.save();
        canvas.clipRect(0, 0, w, h);
        drawable.draw(canvas);
        canvas.restore();
    }

    private static Bitmap makeBlurred(Drawable drawable, int w, int h, int radius) {
        int sw = Math.max(1, w / DOWN_SCALE);
        int sh = Math.max(1, h / DOWN_SCALE);
        Bitmap small = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        drawCentreCrop(new Canvas(small), drawable, sw, sh);
        int[] pixels = new int[sw * sh];
        small.getPixels(pixels, 0, sw, 0, 0, sw, sh);
        int[] tmp = new int[pixels.length];
        // Three box passes come close to a gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            // Each pass blurs rows from pixels into tmp, then columns from tmp back into pixels,
            // so the finished result is in pixels when the loop ends.
            boxBlur(pixels, tmp, sw, sh, radius, true);
            boxBlur(tmp, pixels, sw, sh, radius, false);
        }
        small.setPixels(pixels, 0, sw, 0, 0, sw, sh);
        return small;
    }

    /**
     * One box pass along rows (horizontal) or columns, from src into dst. Pixels past the edge
     * repeat the edge pixel.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the running sums with the window centred on position 0, whose left half
            // repeats the first pixel.
            for (int i = -radius; i <= radius; i++) {
                int p = src[start + clamp(i, len) * step];
                // The unsigned shift keeps alpha in 0..255 even when the sign bit is set.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Writes the window mean, truncated by integer division, then slides the window
                // one step: the pixel at i-radius leaves and the one at i+radius+1 enters. With
                // radius 1 and a row a,b,c, the first output is (a+a+b)/3 and the second is
                // (a+b+c)/3.
                dst[start + i * step] = ((a / window) << 24) | ((r / window) << 16)
                        | ((g / window) << 8) | (b / window);
                int out = src[start + clamp(i - radius, len) * step];
                int in = src[start + clamp(i + radius + 1, len) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
