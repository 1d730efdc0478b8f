package com.sankuai.sjst.local.server.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件摘要工具类
 *
 */
public class DigestUtils {

    /**
     * Default buffer size for streams
     */
    private static final int STREAM_BUFFER_LENGTH = 1024;

    /**
     * Reads the stream to its end but does not close it. The caller owns the stream.
     */
    private static byte[] digest(MessageDigest digest, InputStream data)
            throws IOException {
        return updateDigest(digest, data).digest();
    }


    /**
     * Calculates the MD5 digest and returns the value as a 16 element
     * <code>byte[]</code>.
     *
     * @param data Data to digest
     * @return MD5 digest
     * @throws IOException 异常
     */
    public static byte[] md5(InputStream data) throws IOException {
        return digest(getMd5Digest(), data);
    }

    public static String md5Hex(String str) {
        // 16 digest bytes become 32 hex characters.
        return Hex.encodeHexString(md5(str));
    }

    public static byte[] md5(String str) {
        // A null string gives null bytes, and digesting them throws NullPointerException.
        return md5(getBytesUtf8(str));
    }

    public static byte[] md5(byte[] data) {
        return getMd5Digest().digest(data);
    }


    public static byte[] getBytesUtf8(String string) {
        try {
            // The platform always supports UTF-8, so the catch only wraps a checked exception.
            return string == null ? null : string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }


    /**
     * Calculates the MD5 digest and returns the value as a 32 character hex
     * string.
     *
     * @param data Data to digest
     * @return MD5 digest as a hex string
     * @throws IOException 异常
     */
    public static String md5Hex(InputStream data) throws IOException {
        return Hex.encodeHexString(md5(data));
    }
    /**
     * Returns an MD5 MessageDigest.
     *
     * @return An MD5 digest instance.
     * @throws IllegalArgumentException When a {@link NoSuchAlgorithmException} is caught.
     */
    public static MessageDigest getMd5Digest() {
        return getDigest("MD5");
    }

    /**
     * Returns a MessageDigest for the given {@code algorithm}.
     *
     * @param algorithm The MessageDigest algorithm name.
     * @return A digest instance for the given algorithm.
     */
    public static MessageDigest getDigest(String algorithm) {
        try {
            // Each call returns a new MessageDigest, so concurrent callers never share digest
            // state.
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Reads through an InputStream and updates the digest for the data
     *
     * @param digest The MessageDigest to use (e.g. MD5)
     * @param data   Data to digest
     * @return the digest
     * @throws IOException 异常
     */
    public static MessageDigest updateDigest(MessageDigest digest,
                                             InputStream data) throws IOException {
        byte[] buffer = new byte[STREAM_BUFFER_LENGTH];
        int read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);

        // Stops only at -1. A zero-length read adds nothing and the loop continues. The digest is
        // neither reset nor finished here.
        while (read > -1) {
            digest.update(buffer, 0, read);
            read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);
        }

        return digest;
    }

}
