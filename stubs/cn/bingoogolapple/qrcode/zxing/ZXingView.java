// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode), not served by any registry: the
// QRCodeView that reads QR codes with ZXing's QRCodeReader (com.google.zxing:core).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public class ZXingView extends QRCodeView {
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String decode(Bitmap bitmap, Rect area) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        if (area != null) source = source.crop(area.left, area.top, area.width(), area.height());
        return decode(source);
    }

    @Override
    protected String decode(byte[] nv21, int width, int height, Rect area) {
        Rect r = area != null ? area : new Rect(0, 0, width, height);
        return decode(new PlanarYUVLuminanceSource(nv21, width, height, r.left, r.top, r.width(), r.height(), false));
    }

    private static String decode(LuminanceSource source) {
        try {
            // Only QR codes are read here, through QRCodeReader; the library's ZXingView reads
            // through MultiFormatReader, so it can also read the other barcode formats it is set
            // for.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
