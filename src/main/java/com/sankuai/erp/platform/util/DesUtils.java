/*
 * Encrypts strings to raw bytes and decrypts them back with DES in CBC mode and PKCS5 padding,
 * using a key string and the fixed IV constant. Both methods build the key the same way, so
 * decryption only succeeds with the key and IV used to encrypt. Both wrap any failure in
 * IllegalStateException.
 */
package com.sankuai.erp.platform.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES对称加密算法
 */
public class DesUtils {

    private static final String ALGORITHM = "DES";
    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";
    /**
     * DES in CBC mode needs an 8-byte IV, and the same bytes must be used to encrypt and to
     * decrypt.
     */
    private static final String IV = "mterppos";


    public static byte[] encrypt(String plainText, String key) {
        byte[] clearText;
        try {
            SecureRandom sr = getSecureRandom();
            // DESKeySpec takes the first 8 bytes of the key, so a shorter key throws and extra
            // bytes are ignored; getBytes uses the platform default charset.
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
            SecretKey secretKey = keyFactory.generateSecret(desKey);
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv, sr);
            // Padding rounds up to a multiple of 8 bytes: 5 plaintext bytes give 8, and 8 give 16.
            clearText = cipher.doFinal(plainText.getBytes());
            return clearText;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(byte[] encryptedText, String key) {
        String strText = "";
        try {
            SecureRandom sr = getSecureRandom();
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
            SecretKey secretKey = keyFactory.generateSecret(desKey);
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv, sr);
            // The bytes are turned back into text with the platform default charset, which must
            // match the one used by encrypt.
            strText = new String(cipher.doFinal(encryptedText));
            return strText;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

    }

    private static SecureRandom getSecureRandom() {
        SecureRandom sr = null;
        try {
            // Tries the named provider first, then falls back to the default SHA1PRNG; if both
            // lookups fail, the method returns null.
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } catch (Exception e) {
        }
        if (null == sr) {
            try {
                sr = SecureRandom.getInstance("SHA1PRNG");
            } catch (Exception e) {
            }
        }
        return sr;
    }
}
