/*
 * Writes text commands to the printer and computes horizontal offsets for aligned text.
 * writeAlignedText estimates the rendered width from the content and font size through
 * alignOffset, textWidth and fontHeight, then passes the resulting x to writeText. writeText
 * checks the position against the page width in the shared PrintContext and packs style, rotation
 * and scale into one short. It then sends the header, the string and its terminator through the
 * port.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.jpl;

import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;

public class Text extends PrinterCommandBase {

    public enum TEXT_ENLARGE {
        x1,
        x2,
        x3,
        x4
    }

    public Text(PrintContext config) {
        super(config);
    }

    /**
     * Before Page.definePage the context width is -1, so every call returns false. Only the result
     * of endString is returned; the results of the earlier writes are not checked.
     */
    public boolean writeText(int x, int y, String content, int fontsize, boolean bold, boolean italic, boolean underline, boolean reverse, TEXT_ENLARGE widthScale, TEXT_ENLARGE heightScale, JPL.ROTATE rotate) {
        if (x < 0 || y < 0) {
            return false;
        }
        // x must lie left of the page width.
        if (x < this.config.width && y >= 0) {
            int style = 0;
            byte[] ba = new byte[0];
            if (bold) {
                style = 0 | 1;
            }
            if (underline) {
                style |= 2;
            }
            if (italic) {
                style |= 4;
            }
            if (reverse) {
                style |= 8;
            }
            // Rotation takes bits 4-5, and any other rotate value adds no bits.
            switch (rotate) {
                case ROTATE_90:
                    style |= 16;
                    break;
                case ROTATE_180:
                    style |= 32;
                    break;
                case ROTATE_270:
                    style |= 48;
                    break;
            }
            // Example: bold and italic with ROTATE_90 give style 1 | 4 | 16 = 21. widthScale x2
            // and heightScale x3 add 1 << 8 and 2 << 12, so enlarge is 21 + 256 + 8192 = 8469.
            int enlarge = ((widthScale.ordinal() & 15) << 8) | style | ((heightScale.ordinal() & 15) << 12);
            this.port.writeBytes(ba);
            this.port.writeShort((short) x);
            this.port.writeShort((short) y);
            this.port.writeShort((short) fontsize);
            this.port.writeShort((short) enlarge);
            this.port.writeString(content);
            return this.port.endString();
        }
        return false;
    }

    /**
     * Counts a char as wide if it is in the CJK ideograph blocks, general punctuation, CJK symbols
     * and punctuation, or halfwidth and fullwidth forms. Each char is tested on its own.
     */
    private boolean isCjkChar(char ch) {
        Character.UnicodeBlock sub = Character.UnicodeBlock.of(ch);
        return sub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || sub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || sub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || sub == Character.UnicodeBlock.GENERAL_PUNCTUATION || sub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || sub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    // Wide (CJK) characters count a full height, others half of it
    private int textWidth(int height, String content) {
        // Example: height 24 and "AB中" give 1 * 24 + (2 * 24) / 2 = 48.
        int ch1count = 0;
        int ch2count = 0;
        for (char ch : content.toCharArray()) {
            if (isCjkChar(ch)) {
                ch1count++;
            } else {
                ch2count++;
            }
        }
        return (ch1count * height) + ((ch2count * height) / 2);
    }

    private int alignOffset(JQPrinter.ALIGN align, int fontsize, int widthScale, String content) {
        if (align == JQPrinter.ALIGN.LEFT) {
            return 0;
        }
        // widthScale is the enlarge ordinal, so x1 multiplies the width by 1 and x4 by 4.
        int scale = widthScale + 1;
        int width = textWidth(fontHeight(fontsize), content) * scale;
        int offset = 0;
        // With a page width of 576, fontsize 24 and "AB中" at x2, the width is 48 * 2 = 96, giving
        // 240 for CENTER and 480 for RIGHT. Text wider than the page yields a negative offset,
        // which writeText rejects, and any other align value yields 0.
        switch (align) {
            case CENTER:
                offset = (this.config.width - width) / 2;
                break;
            case RIGHT:
                offset = this.config.width - width;
                break;
        }
        return offset;
    }

    public boolean writeAlignedText(JQPrinter.ALIGN align, int y, String content, int fontsize, boolean bold, boolean italic, boolean underline, boolean reverse, TEXT_ENLARGE widthScale, TEXT_ENLARGE heightScale, JPL.ROTATE rotate) {
        // The offset depends only on fontsize, widthScale and content; rotation, bold and
        // heightScale do not change it, and y passes through unchanged.
        int x = alignOffset(align, fontsize, widthScale.ordinal(), content);
        return writeText(x, y, content, fontsize, bold, italic, underline, reverse, widthScale, heightScale, rotate);
    }

    // Maps a requested font size to the nearest supported font height
    private int fontHeight(int fontsize) {
        // Example: fontsize 30 falls in the 28-39 range and maps to 32, and fontsize 100 maps to
        // 64.
        if (fontsize < 20) {
            return 16;
        }
        if (fontsize < 28) {
            return 24;
        }
        if (fontsize < 40) {
            return 32;
        }
        if (fontsize < 56) {
            return 48;
        }
        return 64;
    }
}
