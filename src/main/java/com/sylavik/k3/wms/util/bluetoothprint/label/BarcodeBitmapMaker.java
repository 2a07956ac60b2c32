/*
 * Renders a string as a CODE_128 barcode into an Android bitmap: ZXing encodes the string into a
 * bit matrix sized from the constructor's width and height, and each set module becomes an opaque
 * black pixel.
 */
package com.sylavik.k3.wms.util.bluetoothprint.label;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class BarcodeBitmapMaker {
	private int width;
	private int height;

	public BarcodeBitmapMaker(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public Bitmap createBarcodeBitmap(String content) throws WriterException {
		BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
		BitMatrix bm = new MultiFormatWriter().encode(content, barcodeFormat,
				width, height);
		// The bitmap takes the matrix's own dimensions instead of reusing width and height. The
		// pixels array is row-major, so module (x, y) lands at index y * w + x.
		int w = bm.getWidth();
		int h = bm.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				if (bm.get(x, y)) {
					// Unset entries keep the int default of 0, which in ARGB_8888 is fully
					// transparent, so the background is transparent rather than white.
					pixels[y * w + x] = 0xff000000;
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}
}
