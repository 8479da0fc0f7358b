// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode), not served by any registry: a
// camera preview with a ScanBoxView over it. startSpot() opens the back camera
// (android.hardware.Camera) and decodes preview frames on a worker thread until a code is read,
// which goes to the delegate; stopCamera() releases the camera. decodeBitmap(Bitmap) decodes a
// frame handed in directly (for example a picture, or a test without a camera) and always reports
// to the delegate: the text read, or "" when there is none. The decoding itself is left to the
// subclass (ZXingView).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final SurfaceView preview;
    private final ScanBoxView scanBoxView;
    private ExecutorService decoder;
    private Delegate delegate;
    private Camera camera;
    private boolean frameRotated;
    private boolean surfaceReady;
    private boolean previewing;
    private boolean spotting;
    private boolean decoding;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        scanBoxView = new ScanBoxView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Decodes a whole (or scan-box) frame on the calling thread; returns the text or null. */
    protected abstract String decode(Bitmap bitmap, Rect area);

    /** Decodes the luminance plane of an NV21 preview frame; returns the text or null. */
    protected abstract String decode(byte[] nv21, int width, int height, Rect area);

    public String decodeBitmap(Bitmap bitmap) {
        String result = decode(bitmap, decodeArea(bitmap.getWidth(), bitmap.getHeight(), false));
        if (delegate != null) delegate.onScanQRCodeSuccess(result == null ? "" : result);
        return result;
    }

    /** Opens the back camera if needed and decodes its preview until a code is read. */
    public void startSpot() {
        spotting = true;
        if (camera == null && !openCamera()) {
            spotting = false;
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        startPreview();
    }

    public void stopCamera() {
        spotting = false;
        previewing = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        if (decoder != null) decoder.shutdownNow();
        decoder = null;
        delegate = null;
    }

    private boolean openCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_BACK) continue;
            try {
                camera = Camera.open(id);
            } catch (RuntimeException e) {
                return false;
            }
            Display display = getDisplay();
            int degrees = display == null ? 0 : display.getRotation() * 90;
            int orientation = (info.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(orientation);
            frameRotated = orientation % 180 != 0;
            return true;
        }
        return false;
    }

    private void startPreview() {
        if (camera == null || !surfaceReady || previewing) return;
        try {
            camera.setPreviewDisplay(preview.getHolder());
        } catch (IOException e) {
            stopCamera();
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
        previewing = true;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!spotting || decoding || data == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        final Rect area = decodeArea(width, height, frameRotated);
        decoding = true;
        if (decoder == null) decoder = Executors.newSingleThreadExecutor();
        decoder.execute(() -> {
            final String result = decode(data, width, height, area);
            post(() -> {
                decoding = false;
                if (result != null && spotting) {
                    spotting = false;
                    if (delegate != null) delegate.onScanQRCodeSuccess(result);
                }
            });
        });
    }

    /**
     * The part of a width x height frame under the scan box, or null for the whole frame. A
     * rotated frame is the camera's landscape picture of this portrait view: view y runs along
     * frame x, view x against frame y.
     */
    private Rect decodeArea(int width, int height, boolean rotated) {
        if (!scanBoxView.isOnlyDecodeScanBoxArea() || getWidth() == 0 || getHeight() == 0) return null;
        Rect box = scanBoxView.getBoxRect();
        float l = (float) box.left / getWidth();
        float r = (float) box.right / getWidth();
        float t = (float) box.top / getHeight();
        float b = (float) box.bottom / getHeight();
        if (rotated) {
            return new Rect(Math.round(t * width), Math.round((1 - r) * height),
                    Math.round(b * width), Math.round((1 - l) * height));
        }
        return new Rect(Math.round(l * width), Math.round(t * height), Math.round(r * width), Math.round(b * height));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (spotting) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }
}
