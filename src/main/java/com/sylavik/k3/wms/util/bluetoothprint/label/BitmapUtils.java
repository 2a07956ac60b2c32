/*
 * Static helpers that prepare bitmaps for printing: rotate turns an image by a degree count, and
 * resize scales it to exact pixel dimensions, both with filtering on.
 */
package com.sylavik.k3.wms.util.bluetoothprint.label;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 打印用位图旋转与缩放
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        // Any multiple of 360, including 0 and -360, returns the same bitmap object and not a
        // copy.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
