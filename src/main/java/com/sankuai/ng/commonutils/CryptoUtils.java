/*
 * Encrypts text with AES in CBC mode under a key computed from a fixed constant in the code.
 * encrypt emits Base64 of a fresh random 16-byte IV followed by the ciphertext, and decrypt splits
 * that same layout back apart. Both methods pass null through as null and rebuild the key on every
 * call.
 */
package com.sankuai.ng.commonutils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地存储用的对称加解密：AES/CBC，随机 IV 写在密文前，整体 Base64；
 * 密钥由应用内固定口令经 SHA-256 得出，仅用于本机落盘数据（门店信息、账号记录）。
 */
public final class CryptoUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String PASSPHRASE = "ng.commonutils.local.store";
    private static final int IV_LENGTH = 16;

    private CryptoUtils() {
    }

    public static String encrypt(String plain) throws Exception {
        if (plain == null) {
            return null;
        }
        // With a new random IV on each call, encrypting the same text twice gives different
        // output. decrypt can still read it because the IV travels in the first 16 bytes.
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decrypt(String encrypted) throws Exception {
        if (encrypted == null) {
            return null;
        }
        // trim drops surrounding whitespace, such as a trailing newline, which the basic java.util
        // decoder would otherwise reject.
        byte[] all = Base64.getDecoder().decode(encrypted.trim());
        if (all.length < IV_LENGTH) {
            throw new IllegalArgumentException("cipher text too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(all, 0, IV_LENGTH));
        byte[] plain = cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * Takes the first 16 bytes of the SHA-256 digest, giving an AES-128 key that is the same on
     * every call.
     */
    private static SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(PASSPHRASE.getBytes(StandardCharsets.UTF_8));
        byte[] key = new byte[16];
        System.arraycopy(digest, 0, key, 0, key.length);
        return new SecretKeySpec(key, "AES");
    }
}
