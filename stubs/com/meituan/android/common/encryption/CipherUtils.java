package com.meituan.android.common.encryption;

import android.content.Context;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 替身（stand-in for the guard SDK's CipherUtils）：用给定算法名和密钥做 javax.crypto 加解密。
 */
public class CipherUtils {

    public static byte[] encrypt(Context context, byte[] message, byte[] key, String cipher) throws Exception {
        return encryptRaw(message, key, cipher);
    }

    public static byte[] decrypt(Context context, byte[] data, byte[] key, String cipher) throws Exception {
        return decryptRaw(data, key, cipher);
    }

    public static byte[] encryptRaw(byte[] message, byte[] key, String cipher) throws Exception {
        return run(Cipher.ENCRYPT_MODE, message, key, cipher);
    }

    public static byte[] decryptRaw(byte[] data, byte[] key, String cipher) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key, cipher);
    }

    private static byte[] run(int mode, byte[] data, byte[] key, String cipher) throws Exception {
        Cipher c = Cipher.getInstance(cipher);
        c.init(mode, new SecretKeySpec(key, cipher));
        return c.doFinal(data);
    }
}
