/*
 * Encrypts and decrypts with the XXTEA block cipher, with overloads that take strings as UTF-8 and
 * use Base642 for Base64 text. All overloads funnel into encrypt(byte[], byte[]) or
 * decrypt(byte[], byte[]). Bytes are packed into little-endian 32-bit words, and plaintext gains
 * one extra word holding its byte length. The key is forced to 16 bytes and packed as four words,
 * then encodeWords or decodeWords mixes the words in place and they are unpacked back to bytes. On
 * decryption the trailing length word trims the padding, and a length out of range yields null.
 */
package com.meituan.android.yoda.xxtea;

import java.io.UnsupportedEncodingException;

/**
 * XXTEA加解密算法实现
 */
public final class XxteaCipher {

    private final static int DELTA = (int) 0x9E3779B9L;

    /**
     * The key index parses as (P & 3) ^ E, since & binds tighter than ^, so it stays in 0..3 and k
     * needs four words.
     */
    private static int mx(final int yv, final int sum, final int zv, final int P,
                          final int E, final int[] k) {
        return ((sum ^ yv) + (k[P & 3 ^ E] ^ zv)) ^ ((zv >>> 5 ^ yv << 2) + (yv >>> 3 ^ zv << 4));
    }

    private XxteaCipher() {
    }

    /**
     * 加密算法
     *
     * @param b 明文
     * @param k 密钥
     * @return 密文
     */
    public static byte[] encrypt(byte[] b, byte[] k) {
        // Empty input is returned as the same array, unencrypted; a null array throws
        // NullPointerException.
        if (b.length == 0) {
            return b;
        }

        // Example: 5 bytes become 2 data words plus a length word holding 5, giving 12 bytes of
        // ciphertext.
        return toByteArray(encodeWords(toIntArray(b, true), toIntArray(padKey(k), false)), false);
    }

    /**
     * 字符串按UTF-8编码后加密
     *
     * @param s 明文字符串
     * @param k 密钥
     * @return 密文
     */
    public static byte[] encrypt(String s, byte[] k) {
        try {
            // UTF-8 must be supported by every Java platform, so the null branches of these
            // overloads are not expected to run.
            return encrypt(s.getBytes("UTF-8"), k);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static byte[] encrypt(byte[] b, String k) {
        try {
            return encrypt(b, k.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static byte[] encrypt(String s, String k) {
        try {
            return encrypt(s.getBytes("UTF-8"), k.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * 加密后，将密文做BASE64编码
     *
     * @param b 明文
     * @param k 密钥
     * @return base64密文
     */
    public static String encryptToString(byte[] b, byte[] k) {
        final byte[] ret = encrypt(b, k);
        if (ret == null) {
            return null;
        }
        return Base642.encode(ret);
    }

    public static String encryptToString(String s, byte[] k) {
        final byte[] ret = encrypt(s, k);
        if (ret == null) {
            return null;
        }
        return Base642.encode(ret);
    }

    public static String encryptToString(byte[] b, String k) {
        final byte[] ret = encrypt(b, k);
        if (ret == null) {
            return null;
        }
        return Base642.encode(ret);
    }

    public static String encryptToString(String s, String k) {
        final byte[] ret = encrypt(s, k);
        if (ret == null) {
            return null;
        }
        return Base642.encode(ret);
    }

    /**
     * 解密算法
     *
     * @param b 密文
     * @param k 密钥
     * @return 明文
     */
    public static byte[] decrypt(byte[] b, byte[] k) {
        if (b.length == 0) {
            return b;
        }

        // Ciphertext carries no length word of its own; toByteArray reads the last decrypted word
        // as the plaintext length and returns null if it does not fit the data.
        return toByteArray(decodeWords(toIntArray(b, false), toIntArray(padKey(k), false)), true);
    }

    public static byte[] decrypt(byte[] b, String k) {
        try {
            return decrypt(b, k.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * 若直接传入的Base64密文，则先对密文进行Base64解码，然后再做解密运算。
     *
     * @param esb 密文的base64编码
     * @param p   密钥
     * @return 明文
     */
    public static byte[] decrypt(String esb, byte[] p) {
        return decrypt(Base642.decode(esb), p);
    }

    public static byte[] decrypt(String esb, String p) {
        return decrypt(Base642.decode(esb), p);
    }

    /**
     * 解密后将明文按UTF-8转为字符串
     *
     * @param b 密文
     * @param k 密钥
     * @return 明文
     */
    public static String decryptToString(byte[] b, byte[] k) {
        try {
            byte[] rs = decrypt(b, k);
            if (rs == null) {
                return null;
            }
            return new String(rs, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String decryptToString(byte[] b, String k) {
        try {
            byte[] rs = decrypt(b, k);
            if (rs == null) {
                return null;
            }
            return new String(rs, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * 先对密文做Base64解码，再解密为UTF-8字符串
     *
     * @param esb 密文的base64编码
     * @param p   密钥
     * @return 明文
     */
    public static String decryptToString(String esb, byte[] p) {
        try {
            byte[] rs = decrypt(Base642.decode(esb), p);
            if (rs == null) {
                return null;
            }
            return new String(rs, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String decryptToString(String esb, String p) {
        try {
            byte[] rs = decrypt(Base642.decode(esb), p);
            if (rs == null) {
                return null;
            }
            return new String(rs, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * xxtea加密
     *
     * @param v vector
     * @param k key
     * @return crypted
     */
    private static int[] encodeWords(final int[] v, final int[] k) {
        final int vl1 = v.length - 1;
        if (vl1 < 1) {
            return v;
        }

        final int vl = vl1 + 1;
        // Fewer words get more rounds: 2 words give 6 + 26 = 32 rounds, 3 give 23, and 53 or more
        // give 6.
        int q = 6 + 52 / vl;
        int sum = 0, z = v[vl1], y;
        int E;
        int p;

        // Each round updates words first to last; z holds the word just updated and y the next
        // original one, and the last word wraps around to mix with v[0].
        do {
            sum += DELTA;
            E = (sum >>> 2 & 3);

            p = 0;
            while (p < vl1) {
                y = v[p + 1];
                z = v[p] += mx(y, sum, z, p, E, k);
                p++;
            }
            y = v[0];
            z = v[vl1] += mx(y, sum, z, p, E, k);

        } while (--q > 0);

        return v;
    }

    /**
     * xxtea解密
     *
     * @param v vector
     * @param k key
     * @return decrypted
     */
    private static int[] decodeWords(final int[] v, final int[] k) {
        final int vl1 = v.length - 1;
        if (vl1 < 1) {
            return v;
        }

        final int vl = vl1 + 1;
        int q = 6 + 52 / vl;
        // Starts at the sum encodeWords reached after q rounds; each round undoes the words last
        // to first, then steps back one DELTA, and int wraparound brings sum to exactly zero after
        // q rounds.
        int sum = q * DELTA, y = v[0], z;
        int E;
        int p;

        do {
            E = (sum >>> 2 & 3);

            p = vl1;
            while (p > 0) {
                z = v[p - 1];
                y = v[p] -= mx(y, sum, z, p, E, k);
                p--;
            }
            z = v[vl1];
            y = v[0] -= mx(y, sum, z, p, E, k);

            sum -= DELTA;
        } while (sum != 0);

        return v;
    }

    /**
     * key needs to be 4 integers
     *
     * @param key key
     * @return 16-byte key
     */
    private static byte[] padKey(final byte[] key) {
        // Exactly 16 bytes are used as the same array; shorter keys are zero-filled at the end and
        // longer ones keep their first 16 bytes, so keys sharing those 16 bytes behave alike.
        if (key.length == 16) {
            return key;
        }
        final byte[] ret = new byte[16];
        if (key.length < 16) {
            System.arraycopy(key, 0, ret, 0, key.length);
        } else {
            System.arraycopy(key, 0, ret, 0, 16);
        }
        return ret;
    }

    private static int[] toIntArray(final byte[] data, boolean includeLength) {
        int n;
        // Rounds up to whole words: 5 bytes give 2 words, 8 bytes give 2.
        if ((data.length & 3) == 0) {
            n = data.length >>> 2;
        } else {
            n = (data.length >>> 2) + 1;
        }
        final int[] result;

        if (includeLength) {
            result = new int[n + 1];
            result[n] = data.length;
        } else {
            result = new int[n];
        }

        n = data.length;
        for (int i = 0; i < n; ++i) {
            // Byte i lands in word i / 4 at bit offset 8 * (i % 4), so byte 5 fills bits 8..15 of
            // word 1; padding bytes stay zero.
            result[i >>> 2] |= (0x000000ff & data[i]) << ((i & 3) << 3);
        }
        return result;
    }

    private static byte[] toByteArray(final int[] data, boolean includeLength) {
        final int n;
        if (includeLength) {
            n = data[data.length - 1];

            // m is the byte capacity of the data words and padding is at most 3 bytes, so the
            // length must lie in m - 3 .. m; with 3 words, m is 8 and only 5 to 8 pass.
            int m = (data.length << 2) - 4;
            if (n < m - 3 || n > m) {
                return null;
            }
        } else {
            n = data.length << 2;
        }
        final byte[] result = new byte[n];

        for (int i = 0; i < n; ++i) {
            result[i] = (byte) ((data[i >>> 2] >>> ((i & 3) << 3)) & 0xFF);
        }
        return result;
    }
}
