/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lower-case hexadecimal. A
 * missing algorithm or charset is logged and rethrown as a plain Exception.
 */
package com.sankuai.erp.platform.util;

import com.sankuai.erp.platform.component.log.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5工具类
 */
@Deprecated
public class Md5Utils {
    private Md5Utils() {
    }

    @Deprecated
    public static String md5Hex(String input) throws Exception {

        byte[] bytes;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            bytes = md.digest(input.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            Logger.error("MD5 not support", e);
            throw new Exception("MD5 not support");
        } catch (UnsupportedEncodingException e) {
            Logger.error("UTF-8 not support", e);
            throw new Exception("UTF-8 not support");
        }
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints ff. Values
            // below 0x10, such as 10, get a leading 0 to give 0a, so every byte yields two
            // characters and the 16-byte digest yields 32.
            int intVal = b & 0xff;
            if (intVal < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(intVal));
        }
        return sb.toString();
    }

}
