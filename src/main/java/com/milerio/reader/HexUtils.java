package com.milerio.reader;

/**
 * Hex text of the tag bytes the RFID service reports.
 */
class HexUtils {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtils() {
    }

    /**
     * Two upper-case digits per byte, no separators: {0x30, 0x0A} gives "300A".
     */
    static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
