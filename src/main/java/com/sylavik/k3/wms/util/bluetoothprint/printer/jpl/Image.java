/*
 * Converts Android bitmaps into 1-bit-per-pixel row data and streams it to the printer port in
 * bands. printBitmap checks the bitmap against the page size in the shared PrintContext. It packs
 * the pixels with toBitmapBytes, which thresholds each pixel's luminance through isDarkPixel, and
 * hands the packed rows to writeImage. writeImage sends each band as a header of shorts followed
 * by that band's bytes.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.jpl;

import android.graphics.Bitmap;

public class Image extends PrinterCommandBase {

    public enum IMAGE_ROTATE {
        ANGLE_0,
        ANGLE_90,
        ANGLE_180,
        ANGLE_270
    }

    public Image(PrintContext config) {
        super(config);
    }

    /**
     * binData must hold at least lineBytes * height bytes, row after row. The index line runs
     * across all bands, so each band takes the next rows in order.
     */
    public boolean writeImage(int x, int y, int width, int height, byte[] binData, boolean reverse, IMAGE_ROTATE rotate, int widthScale, int heightScale) {
        if (width < 0 || height < 0) {
            return false;
        }
        int line = 0;
        // Packs the flags into one short: bit 0 is reverse, bits 1-2 the rotation ordinal, bits
        // 8-11 widthScale, and heightScale is shifted by 14 under the mask of bits 12-15. Reverse
        // with ANGLE_90 and widthScale 1 gives 1 | 2 | 256 = 259.
        short rotate2 = (short) (((short) (((short) (((short) (reverse ? (short) 1 : (short) 0)) | ((rotate.ordinal() << 1) & 6))) | ((widthScale << 8) & 3840))) | ((heightScale << 14) & 61440));
        byte[] ba2 = new byte[0];
        // Bytes per row, rounded up: width 100 gives 99 / 8 + 1 = 13.
        int lineBytes = ((width - 1) / 8) + 1;
        // The image is sent in blocks of at most 10 rows
        while (true) {
            if (height <= 10) {
                break;
            }
            this.port.writeBytes(ba2);
            this.port.writeShort((short) x);
            this.port.writeShort((short) y);
            this.port.writeShort((short) width);
            this.port.writeShort((short) 10);
            this.port.writeShort(rotate2);
            int linei = 0;
            while (linei < lineBytes * 10) {
                this.port.writeByte(binData[line]);
                linei++;
                line++;
            }
            // A height of 25 starting at y 0 goes out as bands of 10, 10 and a final 5, with y at
            // 0, 10 and 20.
            y += 10;
            height -= 10;
        }
        // This last band always goes out and carries the 0 to 10 rows that remain, because the
        // loop takes a full band only while more than 10 rows are left.
        this.port.writeBytes(ba2);
        this.port.writeShort((short) x);
        this.port.writeShort((short) y);
        this.port.writeShort((short) width);
        this.port.writeShort((short) height);
        this.port.writeShort(rotate2);
        int linei2 = 0;
        while (linei2 < lineBytes * height) {
            this.port.writeByte(binData[line]);
            linei2++;
            line++;
        }
        return true;
    }

    /**
     * Weights the red, green and blue bytes by 0.299, 0.587 and 0.114 and ignores alpha. Mid grey
     * 0x808080 gives 128, which is not dark for a threshold of 128 because the test is strict.
     */
    private boolean isDarkPixel(int pixel, int grayThreshold) {
        double gray = ((float) ((16711680 & pixel) >> 16)) * 0.299d;
        double gray2 = gray + (((65280 & pixel) >> 8) * 0.587d);
        return ((int) (gray2 + ((pixel & 255) * 0.114d))) < grayThreshold;
    }

    public byte[] toBitmapBytes(Bitmap bitmap, int grayThreshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int lineBytes = ((width - 1) / 8) + 1;
        byte[] binData = new byte[lineBytes * height];
        for (int k = 0; k < binData.length; k++) {
            binData[k] = 0;
        }
        int p = 0;
        int y = 0;
        while (y < height) {
            int col = 0;
            while (col < lineBytes) {
                // Bit b of each byte holds pixel col * 8 + b, least significant bit first, and
                // padding bits past the right edge stay 0.
                for (int b = 0; b < 8; b++) {
                    int x = (col << 3) + b;
                    if (x < width && isDarkPixel(bitmap.getPixel(x, y), grayThreshold)) {
                        binData[p] = (byte) (binData[p] | (1 << b));
                    }
                }
                p++;
                col++;
            }
            y++;
        }
        return binData;
    }

    public boolean printBitmap(int x, int y, Bitmap bitmap, int grayThreshold, IMAGE_ROTATE rotate) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // config.width and height stay -1 until Page.definePage sets them, so every bitmap is
        // refused before a page is defined.
        if (w > this.config.width || h > this.config.height) {
            return false;
        }
        // Sends the image without reversal and with both scale fields set to 0.
        return writeImage(x, y, w, h, toBitmapBytes(bitmap, grayThreshold), false, rotate, 0, 0);
    }
}
