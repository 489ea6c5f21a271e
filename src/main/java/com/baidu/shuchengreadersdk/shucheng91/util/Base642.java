/*
 * Decodes standard Base64 text (A-Z, a-z, 0-9, + and /, with = padding) into bytes. A static block
 * fills the lookup tables first. decode then strips whitespace, checks the length and decodes
 * every full group of four characters. It treats the last group separately, because only that
 * group may carry padding. Malformed input returns null instead of throwing.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

public final class Base642 {
    /**
     * Maps each 6-bit value 0 to 63 to its Base64 character.
     */
    private static final char[] encodingTable = new char[64];
    /**
     * Maps ASCII codes to 6-bit values, with -1 for characters outside the alphabet.
     */
    private static final byte[] decodingTable = new byte[128];

    protected static boolean isWhitespace(char ch) {
        return (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');
    }

    protected static boolean isPadding(char ch) {
        return (ch == '=');
    }

    protected static boolean isBase64Char(char ch) {
        // Characters at 128 or above are rejected before indexing, which keeps the table lookup in
        // range.
        return (ch < 128 && decodingTable[ch] != -1);
    }

    static {
        int sub;
        char index;
        // Upper case maps to 0-25, lower case to 26-51, digits to 52-61, '+' to 62 and '/' to 63.
        for (sub = 0; sub < 128; sub++) decodingTable[sub] = -1;
        for (index = 'Z'; index >= 'A'; index = (char) (index - 1))
            Base642.decodingTable[index] = ((byte) (index - 65));
        for (index = 'z'; index >= 'a'; index = (char) (index - 1))
            Base642.decodingTable[index] = ((byte) (index - 97 + 26));
        for (index = '9'; index >= '0'; index = (char) (index - 1))
            Base642.decodingTable[index] = ((byte) (index - 48 + 52));
        Base642.decodingTable[43] = 62;
        Base642.decodingTable[47] = 63;

        for (sub = 0; sub <= 25; sub++) Base642.encodingTable[sub] = ((char) (65 + sub));
        int i = 26;
        for (sub = 0; i <= 51; sub++) {
            Base642.encodingTable[i] = ((char) (97 + sub));
            i++;
        }
        i = 52;
        for (sub = 0; i <= 61; sub++) {
            Base642.encodingTable[i] = ((char) (48 + sub));
            i++;
        }
        Base642.encodingTable[62] = '+';
        Base642.encodingTable[63] = '/';
    }

    /**
     * These inputs give null: null, a whitespace-free length that is not a multiple of 4, a
     * character outside the alphabet, misplaced padding, or nonzero unused bits. Empty or
     * all-whitespace input gives an empty array.
     */
    public static byte[] decode(String data) {
        byte[] bytes;
        if (data == null) {
            return null;
        }
        char[] ibuf = data.toCharArray();
        // Whitespace is compacted out in place; afterwards only the first ibufcount characters are
        // read.
        final int ibufcount = stripWhitespace(ibuf);
        if (ibufcount % 4 != 0) {
            return null;
        }
        if (ibufcount == 0) return new byte[0];
        final int obufcount = ibufcount / 4;
        // Allows three bytes per group; a padded last group shortens the result.
        final byte obuf[] = new byte[obufcount * 3];
        int ipos = 0;
        int opos = 0;
        for (int i = 0; i < obufcount - 1; i++) {
            final char ch0 = ibuf[(ipos++)];
            final char ch1 = ibuf[(ipos++)];
            final char ch2 = ibuf[(ipos++)];
            final char ch3 = ibuf[(ipos++)];
            if (!isBase64Char(ch0) || !isBase64Char(ch1) || !isBase64Char(ch2) || !isBase64Char(ch3)) {
                return null;
            }
            final byte b0 = decodingTable[ch0];
            final byte b1 = decodingTable[ch1];
            final byte b2 = decodingTable[ch2];
            final byte b3 = decodingTable[ch3];
            // Four 6-bit values give 24 bits split into three bytes; the byte casts drop bits
            // shifted above 8.
            obuf[(opos++)] = ((byte) (b0 << 2 | b1 >> 4));
            obuf[(opos++)] = ((byte) ((b1 & 0xF) << 4 | b2 >> 2 & 0xF));
            obuf[(opos++)] = ((byte) (b2 << 6 | b3));
        }
        final char ch0 = ibuf[(ipos++)];
        final char ch1 = ibuf[(ipos++)];
        if (!isBase64Char(ch0) || !isBase64Char(ch1)) return null;
        final byte b0 = decodingTable[ch0];
        final byte b1 = decodingTable[ch1];
        final char ch2 = ibuf[(ipos++)];
        final char ch3 = ibuf[(ipos++)];
        if (!isBase64Char(ch2) || !isBase64Char(ch3)) {
            // Two pads leave one byte, so the low 4 bits of b1 must be zero. For "TQ==", T=19 and
            // Q=16 give the single byte 19<<2 | 16>>4 = 77.
            if ((isPadding(ch2)) && (isPadding(ch3))) {
                if ((b1 & 0xF) != 0) {
                    return null;
                }
                final byte tmp[] = new byte[(obufcount - 1) * 3 + 1];
                System.arraycopy(obuf, 0, tmp, 0, (obufcount - 1) * 3);
                tmp[opos] = ((byte) (b0 << 2 | b1 >> 4));
                bytes = tmp;
            } else if ((!isPadding(ch2)) && (isPadding(ch3))) {
                final byte b2 = decodingTable[ch2];
                if ((b2 & 0x3) != 0) {
                    return null;
                }
                final byte tmp[] = new byte[(obufcount - 1) * 3 + 2];
                System.arraycopy(obuf, 0, tmp, 0, (obufcount - 1) * 3);
                tmp[opos] = ((byte) (b0 << 2 | b1 >> 4));
                tmp[(opos + 1)] = ((byte) ((b1 & 0xF) << 4 | b2 >> 2 & 0xF));
                bytes = tmp;
            } else {
                return null;
            }
        } else {
            byte b2 = decodingTable[ch2];
            byte b3 = decodingTable[ch3];
            obuf[(opos++)] = ((byte) (b0 << 2 | b1 >> 4));
            obuf[(opos++)] = ((byte) ((b1 & 0xF) << 4 | b2 >> 2 & 0xF));
            obuf[(opos++)] = ((byte) (b2 << 6 | b3));
            bytes = obuf;
        }
        return bytes;
    }

    /**
     * Moves each non-whitespace character left over the gaps and returns how many remain; a null
     * array counts as 0.
     */
    protected static int stripWhitespace(char[] data) {
        if (data == null) return 0;
        final int bound = data.length;
        int i = 0;
        int j = 0;
        while (i < bound) {
            if (!isWhitespace(data[i])) data[(j++)] = data[i];
            i++;
        }
        return j;
    }
}
