// Stand-in for BGAQRCode's ScanBoxView (cn.bingoogolapple.qrcode), not served by any registry: the
// overlay of a QRCodeView, a centred square box with corner marks over a dimmed preview, and the
// switch that limits decoding to that box.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private boolean onlyDecodeScanBoxArea;

    public ScanBoxView(Context context) {
        super(context);
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    boolean isOnlyDecodeScanBoxArea() {
        return onlyDecodeScanBoxArea;
    }

    /** The box in this view's coordinates: a square of 2/3 of the shorter side, centred. */
    Rect getBoxRect() {
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        box.set(left, top, left + side, top + side);
        return box;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getBoxRect();
        if (r.isEmpty()) return;
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, r.top, maskPaint);
        canvas.drawRect(0, r.bottom, w, h, maskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, maskPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, maskPaint);
        float c = r.width() / 8f;
        canvas.drawLine(r.left, r.top, r.left + c, r.top, cornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + c, cornerPaint);
        canvas.drawLine(r.right, r.top, r.right - c, r.top, cornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + c, cornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + c, r.bottom, cornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - c, cornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - c, r.bottom, cornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - c, cornerPaint);
    }
}
