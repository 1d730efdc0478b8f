/*
 * Turns one string into a UTF-8 buffer that holds a single Base64 ciphertext line ending in a
 * newline, ready to append to a log file.
 */
package com.sankuai.ng.common.log.elog;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * 日志内容加密：AES（密钥取 encryptKey 的 SHA-256 前 16 字节），
 * 每段密文以 Base64 写成一行，便于按行解密
 */
final class LogEncryptor {

    private static final Charset UTF8 = Charset.forName("utf8");

    private LogEncryptor() {
    }

    static ByteBuffer encrypt(String content, String encryptKey) {
        try {
            // The key is hashed again on every call; a null content or encryptKey throws
            // NullPointerException, which the catch below does not handle.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(encryptKey.getBytes(UTF8));
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
            // ECB with PKCS5 padding uses no IV, so each line can be decrypted alone with only the
            // key.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(content.getBytes(UTF8));
            // NO_WRAP keeps the Base64 on one line, so the appended newline is the only separator
            // between records.
            return UTF8.encode(Base64.encodeToString(encrypted, Base64.NO_WRAP) + "\n");
        } catch (GeneralSecurityException e) {
            // 加密不可用时不写明文
            return ByteBuffer.allocate(0);
        }
    }
}
