/*
 * Assembles a print job as text commands in a byte buffer. Callers queue texts, lines, barcodes
 * and QR codes with the add methods. Each draw method turns its queued items into command lines
 * appended through writeBytes, in whatever order the draw methods are called. startPage empties
 * the queues, resets the command length and prepares a header from the page size, and build wraps
 * the commands between that header and a PRINT footer in a second fixed buffer. Text and QR data
 * are encoded as GBK, bitmaps are thresholded to one bit per pixel and sent as hex, and only lines
 * use the mirroring flag.
 */
package com.sylavik.k3.wms.zksdk;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class TsplCommandBuilder {
    static private List<Object> pool = new ArrayList<Object>();
    private String header;
    private String footer;
    private String sizeCode = "56";
    private int status = 0;
    private String deviceName = "Printer";
    private Paint textPaint = null;
    /**
     * Holds command bytes appended by writeBytes, with commandLength marking the end of valid
     * data. The buffer never grows, so more than 128 KiB of commands throws
     * ArrayIndexOutOfBoundsException.
     */
    private byte[] commandBuffer = new byte[1024*128];
    private int commandLength = 0;

    /**
     * These queues are filled by the add methods, read by the matching draw methods and emptied
     * only by startPage. build leaves them intact, so drawing again re-emits the same items.
     */
    List<BarcodeItem> barcodes = new ArrayList<BarcodeItem>();
    List<QrCodeItem> qrCodes = new ArrayList<QrCodeItem>();
    List<BitmapItem> bitmaps = new ArrayList<BitmapItem>();
    List<BoxItem> boxes = new ArrayList<BoxItem>();
    List<LineItem> lines = new ArrayList<LineItem>();
    List<TextItem> texts = new ArrayList<TextItem>();
    /**
     * build copies the header, commands and footer in here. The array is reused across builds, so
     * only the first outputLength bytes of a result are valid and the next build overwrites them.
     */
    private byte[] outputBuffer = new byte[1024*128];
    private int outputLength = 0;

    public void startPage(int pageWidth, int pageHeight) {
        deviceName = "Printer";
        sizeCode = "56";
        status = 0;
        commandLength = 0;
        texts.clear();
        lines.clear();
        boxes.clear();
        barcodes.clear();
        bitmaps.clear();
        qrCodes.clear();
        // For example, startPage(576, 400) yields "! 0 200 200 400 1\r\nPAGE-WIDTH 576 \r\n"; only
        // the height and width come from the arguments. build reads this header, so it throws
        // NullPointerException if startPage was never called.
        header = String.format("! %d %d %d %d 1\r\n" + "PAGE-WIDTH %d \r\n", 0, 200, 200, pageHeight, pageWidth);
    }

    public void writeBytes(byte[] cmd) {
        // There is no bounds check: the copy throws if commandLength plus cmd.length exceeds the
        // buffer size, and a null array throws NullPointerException.
        System.arraycopy(cmd, 0, commandBuffer, commandLength, cmd.length);
        commandLength += cmd.length;
    }

    /**
     * Appends both lines at the current position, so where they land in the job depends on when
     * this is called relative to the draw methods.
     */
    public void writeFormStart() {
        writeBytes("GAP-SENSE\r\n".getBytes());
        writeBytes("FORM\r\n".getBytes());
    }

    public int getOutputLength() {
        return outputLength;
    }

    public byte[] build(int labelRotate) {
        if(labelRotate == 1)
            footer = String.format("ZPROTATE\r\nPRINT\r\n");
        else
            footer = String.format("PRINT\r\n");
        // Lengths are counted in chars, which equal bytes because the header and footer hold only
        // ASCII. For example, a 30-char header, 100 command bytes and "PRINT\r\n" give 137.
        outputLength = header.length() + commandLength + footer.length();

        // Build output buffer
        System.arraycopy(header.getBytes(), 0, outputBuffer, 0, header.length());
        System.arraycopy(commandBuffer, 0, outputBuffer, header.length() + 0, commandLength);
        System.arraycopy(footer.getBytes(), 0, outputBuffer, header.length() + commandLength, footer.length());

        // Resetting the length lets the next page start with an empty command buffer; the header
        // from the last startPage is reused.
        commandLength = 0;
        // Callers must pair the returned array with getOutputLength, since bytes past that length
        // are left over from earlier content.
        return outputBuffer;
    }
    
    public void addText(int x, int y, String text, int font, int rotate, int bold, boolean inverse, boolean underline) {
        TextItem item = new TextItem();
        item.posX = x;
        item.posY = y;
        item.text = text;
        item.fontSize = font;
        item.rotation = rotate;
        item.bold = bold;
        item.inverse = inverse;
        item.underline = underline;
        texts.add(item);
    }

    /**
     * The paper size and mirroring arguments are unused here. Emits underline and bold settings,
     * an optional magnification, the text line, a magnification reset and, for inverse text, a
     * highlight bar.
     */
    private void drawText(int paperWidth, int paperHeight, int isMirroring, TextItem item) {
        int x = item.posX;
        int y = item.posY;
        String txt = item.text;
        int font = item.fontSize;
        int rotate = item.rotation;
        int bold = item.bold;
        boolean inverse = item.inverse;
        boolean underline = item.underline;

        if (underline) {
            writeBytes("UNDERLINE ON\r\n".getBytes());
        } else {
            writeBytes("UNDERLINE OFF\r\n".getBytes());
        }

        // Font codes 1 to 7 pick the font number written into the text command (xMulti) and a
        // height (yMulti) used only for the inverse bar; codes 4 to 7 first emit a SETMAG scale.
        // Any other code keeps 24 and 24 with no SETMAG.
        int xMulti = 24;
        int yMulti = 24;
        if (font == 1) {
            xMulti = 55;
            yMulti = 16;
        }

        if (font == 2) {
            xMulti = 24;
            yMulti = 24;
        }

        if (font == 3) {
            xMulti = 56;
            yMulti = 32;
        }

        if (font == 4) {
            writeBytes(String.format("SETMAG %d %d\r\n", 2, 2).getBytes());
            xMulti = 24;
            yMulti = 48;
        }

        if (font == 5) {
            writeBytes(String.format("SETMAG %d %d\r\n", 3, 3).getBytes());
            xMulti = 24;
            yMulti = 48;
        }

        if (font == 6) {
            writeBytes(String.format("SETMAG %d %d\r\n", 4, 4).getBytes());
            xMulti = 24;
            yMulti = 72;
        }

        if (font == 7) {
            writeBytes(String.format("SETMAG %d %d\r\n", 5, 5).getBytes());
            xMulti = 55;
            yMulti = 64;
        }

        if (bold == 1) {
            writeBytes("SETBOLD 1\r\n".getBytes());
        } else {
            writeBytes("SETBOLD 0\r\n".getBytes());
        }

        // Rotation values 1, 2 and 3 select the vertical, 180 and 270 variants; any other value
        // writes the plain "T" form.
        String rotateOptions = "T";
        if (rotate == 1) {
            rotateOptions = "VT";
        }

        if (rotate == 2) {
            rotateOptions = "T180";
        }

        if (rotate == 3) {
            rotateOptions = "T270";
        }

        byte[] strData = null;
        try {
            // For font 2 at (10, 20) with text "AB" this produces "T 24 0 10 20 AB\r\n", encoded
            // as GBK, where Chinese characters take two bytes each. If GBK is unavailable the line
            // is silently skipped but the surrounding settings are still written.
            strData = String.format("%s %s %s %d %d %s\r\n", rotateOptions, xMulti, 0, x, y, txt).
                    getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            
        }
        if (strData != null) {
            writeBytes(strData);
        }

        // Resets magnification so a SETMAG from this item does not carry over to later commands.
        writeBytes("SETMAG 0 0 \r\n".getBytes());

        if (inverse) {
            try {
                byte[] bytes = txt.getBytes("gbk");
                if (bytes != null) {
                // The bar is half the height wide per encoded byte. Font 2 with "AB" gives 2
                // bytes, so xend = 10 + 12 * 2 = 34, and the height 24 becomes the line width.
                drawInverseLine(x, y, x + yMulti / 2 * bytes.length, y, yMulti); }
            } catch (UnsupportedEncodingException e) {
            }
        }
    }

    /**
     * Items are emitted in insertion order; drawing appends to the command buffer but does not
     * clear the queue.
     */
    public void drawTexts(int paperWidth, int paperHeight, int isMirroring) {
        for (int i = 0; i < texts.size(); i++) {
            drawText(paperWidth, paperHeight, isMirroring, texts.get(i));
        }
    }

    //region Line
    public void addLine(int left, int top, int right, int bottom, int width) {
        LineItem line = new LineItem();
        line.startX = left;
        line.startY = top;
        line.endX = right;
        line.endY = bottom;
        line.thickness = width;
        lines.add(line);
    }

    private void drawLine(int paperWidth, int paperHeight, int isMirroring, LineItem item) {
        int left = item.startX;
        int top = item.startY;
        int right = item.endX;
        int bottom = item.endY;
        int width = item.thickness;

        // Mode 2 reflects both ends through the paper, so on 576 by 400 paper a point at (10, 20)
        // becomes (566, 380). Other values leave the coordinates unchanged.
        if (isMirroring == 2) {
            left = paperWidth - left;
            top = paperHeight - top;
            right = paperWidth - right;
            bottom = paperHeight - bottom;
        }

        writeBytes(String.format("LINE %d %d %d %d %d\r\n",
                left, top, right, bottom, width).getBytes());
    }

    public void drawLines(int paperWidth, int paperHeight, int isMirroring) {
        for (int i = 0; i < lines.size(); i++) {
            drawLine(paperWidth, paperHeight, isMirroring, lines.get(i));
        }
    }
    //endregion

    //region Box
    private void drawBox(int paperWidth, int paperHeight, int isMirroring, BoxItem item) {
        int left = item.left;
        int top = item.top;
        int right = item.right;
        int bottom = item.bottom;
        int width = item.thickness;

        // Box coordinates are written as stored; paper size and mirroring are not applied.
        writeBytes(String.format("BOX %d %d %d %d %d\r\n",
                left, top, right, bottom, width).getBytes());
    }

    public void drawBoxes(int paperWidth, int paperHeight, int isMirroring) {
        for (int i = 0; i < boxes.size(); i++) {
            drawBox(paperWidth, paperHeight, isMirroring, boxes.get(i));
        }
    }
    //endregion

    //region Inverse Line
    public void drawInverseLine(int x, int y, int xend, int yend, int width) {
        // Writes straight to the buffer without queuing, so the command lands at the current
        // position in the job.
        writeBytes(String.format("INVERSE-LINE %d %d %d %d %d\r\n", x, y, xend, yend, width).getBytes());
    }
    //endregion

    //region Bitmap
    private void drawBitmap(int paperWidth, int paperHeight, int isMirroring, BitmapItem item) {
        Bitmap bitmap = item.bitmap;
        int x = item.x;
        int y = item.y;
        boolean vertical = item.vertical;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Log.i("zhoumang", "bmp-----7------" + width);
        Log.i("zhoumang", "bmp-----8-------" + height);
        // Rows are padded to whole bytes, so a 100-pixel-wide bitmap uses 13 bytes per row with
        // the last 4 bits unused.
        int bytesPerLine = (width + 7) / 8;
        int[] argb = new int[width * height];
        byte[] bits = new byte[bytesPerLine * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);

        int thresholdGray = 128;
        int intPixel;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                intPixel = argb[i * width + j];
                // Argb(8-8-8-8:a-r-g-b)转Gray(8-8-8:r-g-b)算法
                if (((intPixel >> 16 & 0xFF) * 30 + (intPixel >> 8 & 0xFF) * 59 + (intPixel >> 0 & 0xFF) * 11 + 50) / 100 < thresholdGray) {
                    // A pixel sets a bit when its weighted gray (30% red, 59% green, 11% blue,
                    // rounded) is below 128; alpha is ignored. Shifting 128 right by the column
                    // modulo 8 puts the leftmost pixel in the high bit, so column 9 sets value 64
                    // in byte 1 of its row.
                    bits[i * bytesPerLine + j / 8] |= (thresholdGray >> j % 8);
                }
            }
        }

        // Writes EG, or VEG when vertical, followed by bytes per row, row count and position, with
        // the hex data on the same line.
        String header = String.format("%s %d %d %d %d ",
                vertical == true ? "VEG" : "EG",
                bytesPerLine,
                height,
                x,
                y);

        String content = "";
        // Adds two upper-case hex digits per byte, so a 13-byte by 50-row image adds 1300
        // characters.
        for (byte b : bits) {
            content += byteToHex(b);
        }

        writeBytes((header + content + "\r\n").getBytes());
        Log.i("zhoumang", "bmp----9------" + header + "      " + header);
    }

    public void drawBitmaps(int paperWidth, int paperHeight, int isMirroring) {
        for (int i = 0; i < bitmaps.size(); i++) {
            Log.i("zhoumang", "bmp--------0fajshda-------");
            drawBitmap(paperWidth, paperHeight, isMirroring, bitmaps.get(i));
        }
    }
    //endregion

    //region Barcode
    public void addBarcode(String codeType, int x, int y, String data, int barHeight, int narrow, boolean vertical) {
        // narrow is stored as ratio and height as given; drawBarcodes later emits them in the
        // barcode command line.
        BarcodeItem barcode = new BarcodeItem();
        barcode.code = codeType;
        barcode.x = x;
        barcode.y = y;
        barcode.content = data;
        barcode.height = barHeight;
        barcode.ratio = narrow;
        barcode.vertical = vertical;
        barcodes.add(barcode);
    }

    /**
     * Only the vertical flag changes the output, choosing VBARCODE. Content is encoded with the
     * platform default charset, unlike text and QR data, which use GBK.
     */
    private void drawBarcode(int paperWidth, int paperHeight, int isMirroring, BarcodeItem item) {
        String code = item.code;
        int x = item.x;
        int y = item.y;
        String content = item.content;
        int barHeight = item.height;
        int narrow = item.ratio;

        // The code writes narrow, then a literal 1, then barHeight - 1. For example, a height
        // of 50 goes out as 49.
        writeBytes(String.format("%s %s %d 1 %d %d %d %s\r\n",
                item.vertical == true ? "VBARCODE" : "BARCODE",
                code,
                narrow,
                barHeight - 1,
                x,
                y,
                content).getBytes());
    }

    public void drawBarcodes(int paperWidth, int paperHeight, int isMirroring) {
        for (int i = 0; i < barcodes.size(); i++) {
            drawBarcode(paperWidth, paperHeight, isMirroring, barcodes.get(i));
        }
    }
    //endregion

    //region QR Code
    public void addQrCode(int x, int y, String data, int size, String cw, boolean vertical) {
        QrCodeItem qr = new QrCodeItem();
        qr.x = x;
        qr.y = y;
        qr.data = data;
        qr.size = size;
        qr.prefix = cw;
        qr.vertical = vertical;
        qrCodes.add(qr);
    }

    /**
     * Writes a header line with position, a fixed 2 after M and size after U, then the prefix
     * followed by "A," and the GBK data, then ENDQR. For example, x 10, y 20, size 6, prefix "H"
     * and data "123" give "BARCODE QR 10 20 M 2 U 6", "HA,123", "ENDQR".
     */
    private void drawQrCode(int paperWidth, int paperHeight, int isMirroring, QrCodeItem item) {
        int x = item.x;
        int y = item.y;
        String data = item.data;
        int size = item.size;
        String cw = item.prefix;

        writeBytes(String.format("%s QR %d %d M %d U %d\r\n",
                item.vertical == true ? "VBARCODE" : "BARCODE",
                x,
                y,
                2,
                size).getBytes());
        // Barcode Data
        writeBytes(String.format("%sA,", cw).getBytes());
        byte[] strData = null;
        try {
            strData = data.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
        }
        // If GBK is unavailable the data is dropped, but the header and terminator are still
        // written, leaving an empty payload.
        if (strData != null) {
            writeBytes(strData);
        }
        writeBytes("\r\nENDQR\r\n".getBytes());
    }

    public void drawQrCodes(int paperWidth, int paperHeight, int isMirroring) {
        for (int i = 0; i < qrCodes.size(); i++) {
            drawQrCode(paperWidth, paperHeight, isMirroring, qrCodes.get(i));
        }
    }
    //endregion

    private String nibbleToHex(byte nibble) {
        String ch = "";
        // Expects 0 to 15; any other value logs and returns an empty string.
        switch ((int) nibble) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                ch = Character.toString((char) (nibble + '0'));
                break;
            case 10:
                ch = "A";
                break;
            case 11:
                ch = "B";
                break;
            case 12:
                ch = "C";
                break;
            case 13:
                ch = "D";
                break;
            case 14:
                ch = "E";
                break;
            case 15:
                ch = "F";
                break;
            default:
                Log.d("long", "ch is error ");
                break;
        }
        return ch;
    }

    private String byteToHex(byte oneByte) {
        String high, low;
        // Masking after the shift handles negative bytes: (byte) 0xF0 is -16, which shifts to -1
        // and masks to 15, so the result is "F0".
        high = nibbleToHex((byte) ((oneByte >> 4) & 0xf));
        low = nibbleToHex((byte) (oneByte & 0xf));
        return (high + low);
    }

    /**
     * The item classes are plain holders filled from add arguments. They are non-static inner
     * classes, so each instance is tied to a builder.
     */
    class BoxItem {
        int left;
        int top;
        int right;
        int bottom;
        int thickness;
    }

    class TextItem {
        int posX;
        int posY;
        String text;
        int fontSize;
        int rotation;
        int bold;
        boolean inverse;
        boolean underline;
    }

    class LineItem {
        int startX;
        int endX;
        int startY;
        int endY;
        int thickness;
    }

    class BitmapItem {
        Bitmap bitmap;
        int x;
        int y;
        boolean vertical;
    }

    class BarcodeItem {
        String code;
        int x;
        int y;
        String content;
        int height;
        int ratio;
        boolean vertical;
    }

    /**
     * prefix holds the cw argument of addQrCode, written just before "A," on the data line.
     */
    class QrCodeItem {
        int x;
        int y;
        String data;
        int size;
        String prefix;
        boolean vertical;
    }
}
