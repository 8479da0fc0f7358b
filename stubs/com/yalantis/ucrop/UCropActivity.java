// Stand-in for uCrop's UCropActivity (com.yalantis.ucrop), not served by any registry: shows
// nothing; it crops the picture to the largest centred area of the aspect ratio (turned upright
// as its Exif data says), scales it down to the maximum size, writes it as JPEG to the output Uri
// and finishes with RESULT_OK and the output Uri (RESULT_CANCELED when that fails).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap cropped = crop(input,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            try (OutputStream out = open(output)) {
                if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("the picture could not be written to " + output);
                }
            }
            // The result carries only the output Uri, while uCrop's activity also returns the
            // crop's aspect ratio, image size and offset, so UCrop's getters for those have
            // nothing to read here.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            // A failure to read, crop or write the picture gives RESULT_CANCELED with no error
            // extra, while uCrop reports such failures with UCrop.RESULT_ERROR and an error in the
            // result.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap crop(Uri input, float ratioX, float ratioY, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = read(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + input);
        }
        int rotation;
        try (InputStream in = read(input)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        }
        boolean turned = rotation == 90 || rotation == 270;
        int width = turned ? bounds.outHeight : bounds.outWidth;
        int height = turned ? bounds.outWidth : bounds.outHeight;

        // the crop area and the size it is scaled to, in the upright picture
        float ratio = ratioX > 0 && ratioY > 0 ? ratioX / ratioY : (float) width / height;
        float cropWidth = Math.min(width, height * ratio);
        float cropHeight = cropWidth / ratio;
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / cropWidth, maxHeight / cropHeight));
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (scale * options.inSampleSize * 2 <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = read(input)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + input);
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        float sampled = (float) bitmap.getWidth() / width;
        int w = Math.max(1, Math.min(bitmap.getWidth(), Math.round(cropWidth * sampled)));
        int h = Math.max(1, Math.min(bitmap.getHeight(), Math.round(cropHeight * sampled)));
        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        int outWidth = Math.max(1, Math.round(cropWidth * scale));
        int outHeight = Math.max(1, Math.round(cropHeight * scale));
        if (outWidth != w || outHeight != h) {
            bitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
        }
        return bitmap;
    }

    private InputStream read(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        return in;
    }

    private OutputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("cannot write " + uri);
        }
        return out;
    }
}
