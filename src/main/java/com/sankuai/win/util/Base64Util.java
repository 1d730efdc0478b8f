/*
 * Converts between bytes and standard Base64 text with the '+' and '/' alphabet and '=' padding,
 * and keeps no state. Encoding packs three input bytes into a 24-bit int and emits four 6-bit
 * characters. The string path uses toBase64Char and the byte path uses toBase64Byte, so both give
 * the same output. Decoding reverses this four characters at a time and drops the bytes that come
 * from padding.
 */
package com.sankuai.win.util;

public class Base64Util {
    /**
     * Maps a 6-bit value to a character: 0–25 add 65 ('A'–'Z'), 26–51 add 71 (26 gives 'a'), 52–61
     * subtract 4 ('0'–'9'), 62 is '+' and 63 is '/'.
     */
    private static char toBase64Char(int i) {
        char c;
        if (i < 26) {
            c = (char) (i + 65);
        } else if (i < 52) {
            c = (char) (i + 71);
        } else if (i < 62) {
            c = (char) (i - 4);
        } else if (i == 62) {
            c = '+';
        } else if (i != 63) {
            c = 'A';
        } else {
            c = '/';
        }
        return c;
    }

    private static int fromBase64Char(char c) {
        // Inverse of toBase64Char. Any other character, '=' included, maps to 0, so padding adds
        // only zero bits.
        return c > '@' && c < '[' ? c - 65 : (c <= '`' || c >= '{') ? (c <= '/' || c >= ':') ? c == '+' ? 62 : c == '/' ? 63 : 0 : c + 4 : c - 71;
    }

    public static byte[] decodeBase64(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        return decodeBase64(str, 0, str.length());
    }

    /**
     * byteCount counts characters from offset. Output length is byteCount*3/4 minus the trailing
     * '=' count, so "TWE=" gives 4*3/4-1 = 2 bytes.
     */
    public static byte[] decodeBase64(String s, int offset, int byteCount) {
        byte[] buffer = null;
        if (s != null && !s.isEmpty()) {
            int c = 0;
            int k = offset + byteCount;
            for (int i = k - 1; s.charAt(i) == '='; i--) {
                c++;
            }
            buffer = new byte[((byteCount * 3) / 4) - c];
            int i = k - 3;
            int j = 0;
            while (offset < i) {
                int x = (((fromBase64Char(s.charAt(offset)) << 18) + (fromBase64Char(s.charAt(offset + 1)) << 12)) + (fromBase64Char(s.charAt(offset + 2)) << 6)) + fromBase64Char(s.charAt(offset + 3));
                // The length guard stores only real bytes: the "TWE=" group yields three bytes,
                // but only the first two are kept.
                for (int n = 0; n < 3 && j + n < buffer.length; n++) {
                    buffer[j + n] = (byte) ((x >> ((2 - n) * 8)) & 255);
                }
                offset += 4;
                j += 3;
            }
        }
        return buffer;
    }

    public static String encodeBuffer(BinaryBuffer buffer) {
        return buffer == null ? "" : encodeToString(buffer.getBuffer(), buffer.getLength());
    }

    public static String encodeToString(byte[] data) {
        return data == null ? "" : encodeToString(data, 0, data.length);
    }

    public static String encodeToString(byte[] data, int length) {
        return encodeToString(data, 0, length);
    }

    public static String encodeToString(byte[] buffer, int offset, int length) {
        if (buffer == null || length < 1) {
            return "";
        }
        // Rounded up to a multiple of four: 4 input bytes give 5, padded to 8, which is two
        // groups.
        int outlen = (length * 4) / 3;
        char[] out = new char[(outlen % 4 == 0 ? 0 : 4 - (outlen % 4)) + outlen];
        int index = 0;
        for (int i = 0; i < length; i += 3) {
            encodeBlock(buffer, (offset + length) - 1, i + offset, out, index);
            index += 4;
        }
        return new String(out);
    }

    private static void encodeBlock(byte[] buffer, int end, int index, char[] out, int i) {
        // l is the number of bytes after index up to the last one, so a short final group has l of
        // 0 or 1, and only min(l,2)+1 bytes are read.
        int l = end - index;
        int last = l >= 2 ? 2 : l;
        int x = 0;
        for (int m = 0; m <= last; m++) {
            int rb = buffer[index + m];
            // Shifts the signed byte into 0–255 so its sign bits don't reach the higher bytes of
            // x.
            if (rb < 0) {
                rb += 256;
            }
            x += rb << ((2 - m) * 8);
        }
        for (int m = 0; m < 4; m++) {
            out[i + m] = toBase64Char((x >>> ((3 - m) * 6)) & 63);
        }
        // One byte left (l=0) pads two characters and two bytes left (l=1) pad one, so a lone 0x4D
        // encodes as "TQ==".
        if (l < 1) {
            out[i + 2] = '=';
        }
        if (l < 2) {
            out[i + 3] = '=';
        }
    }

    public static String encodeStreamToString(BinaryBuffer streamBuffer) {
        // The pooled buffer is released in finally even if copying fails.
        BinaryBuffer outBuff = BinaryBuffer.obtain();
        try {
            return encodeToString(BytesCodec.copyToBytes(outBuff, streamBuffer));
        } finally {
            IOUtil.closeQuietly(outBuff);
        }
    }

    public static byte[] encodeToBytes(byte[] data) {
        return data == null ? new byte[0] : encodeToBytes(data, 0, data.length);
    }

    public static byte[] encodeToBytes(byte[] buffer, int offset, int length) {
        if (buffer == null || length < 1) {
            return new byte[0];
        }
        int outlen = (length * 4) / 3;
        byte[] out = new byte[(outlen % 4 == 0 ? 0 : 4 - (outlen % 4)) + outlen];
        int index = 0;
        for (int i = 0; i < length; i += 3) {
            encodeBlockToBytes(buffer, (offset + length) - 1, i + offset, out, index);
            index += 4;
        }
        return out;
    }

    private static byte toBase64Byte(int i) {
        byte b;
        if (i < 26) {
            b = (byte) (i + 65);
        } else if (i < 52) {
            b = (byte) (i + 71);
        } else if (i < 62) {
            b = (byte) (i - 4);
        } else if (i == 62) {
            b = '+';
        } else if (i != 63) {
            b = 'A';
        } else {
            b = '/';
        }
        return b;
    }

    private static void encodeBlockToBytes(byte[] buffer, int end, int index, byte[] out, int i) {
        int l = end - index;
        int last = l >= 2 ? 2 : l;
        int x = 0;
        for (int m = 0; m <= last; m++) {
            int rb = buffer[index + m];
            if (rb < 0) {
                rb += 256;
            }
            x += rb << ((2 - m) * 8);
        }
        for (int m = 0; m < 4; m++) {
            out[i + m] = toBase64Byte((x >>> ((3 - m) * 6)) & 63);
        }
        if (l < 1) {
            out[i + 2] = '=';
        }
        if (l < 2) {
            out[i + 3] = '=';
        }
    }
}
