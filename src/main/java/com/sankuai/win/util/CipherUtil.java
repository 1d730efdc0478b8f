/*
 * Wraps javax.crypto ciphers for AES with a shared key or RSA with a key pair, plus static helpers
 * that build RSA keys and random seeds. An instance creates one cipher per direction in its
 * constructor and reuses it. Each call locks that cipher. The string methods add UTF-8 and
 * Base64Util on top of the byte methods. Most failures are caught and become null or the unchanged
 * input, while encryptWithKey and decryptWithKey throw.
 */
package com.sankuai.win.util;

import com.sankuai.ng.common.log.Logger2;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    public static final String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static String LOG_TAG = "Crypt";
    public static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final Random RANDOM = new SecureRandom();
    private Cipher decryptCipher;
    private Cipher encryptCipher;

    public CipherUtil(byte[] key) {
        this(key, AES_TRANSFORMATION);
    }

    /**
     * The key is always wrapped as an AES key, whatever the transformation. If init fails the
     * error is only logged, and later encrypt and decrypt calls return null. SecretKeySpec is
     * built outside the try, so a null or empty key throws to the caller.
     */
    public CipherUtil(byte[] key, String transformation) {
        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        try {
            this.encryptCipher = Cipher.getInstance(transformation);
            this.decryptCipher = Cipher.getInstance(transformation);
            this.decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
            this.encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);
        } catch (Exception e) {
            Logger2.error(LOG_TAG, e);
        }
    }

    /**
     * Either key may be null, which leaves that direction without a cipher, and calls in that
     * direction then return null.
     */
    public CipherUtil(Key publicKey, Key privateKey, String transformation) {
        try {
            if (publicKey != null) {
                this.encryptCipher = Cipher.getInstance(transformation);
                this.encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            }
            if (privateKey != null) {
                this.decryptCipher = Cipher.getInstance(transformation);
                this.decryptCipher.init(Cipher.DECRYPT_MODE, privateKey);
            }
        } catch (Exception ex) {
            Logger2.error(LOG_TAG, ex);
        }
    }

    public byte[] encrypt(byte[] content) {
        byte[] result = null;
        try {
            // Each cipher has its own lock, so an encryption and a decryption can run together but
            // two calls never share one Cipher at once. doFinal resets the cipher for the next
            // call.
            synchronized (this.encryptCipher) {
                result = this.encryptCipher.doFinal(content);
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, e);
        }
        return result;
    }

    public byte[] encrypt(byte[] input, int offset, int length) {
        byte[] result = null;
        try {
            synchronized (this.encryptCipher) {
                result = this.encryptCipher.doFinal(input, offset, length);
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, e);
        }
        return result;
    }

    /**
     * Any Throwable yields null here, and nothing is logged, unlike encrypt.
     */
    public byte[] decrypt(byte[] input) {
        byte[] result;
        try {
            synchronized (this.decryptCipher) {
                result = this.decryptCipher.doFinal(input);
            }
        } catch (Throwable th) {
            result = null;
        }
        return result;
    }

    public byte[] decrypt(byte[] buff, int offset, int length) {
        byte[] result;
        try {
            synchronized (this.decryptCipher) {
                result = this.decryptCipher.doFinal(buff, offset, length);
            }
        } catch (Throwable th) {
            result = null;
        }
        return result;
    }

    /**
     * Base64-decodes, decrypts and reads the result as UTF-8. Empty or undecodable text, or a
     * failed decryption, returns the input unchanged.
     */
    public String decryptString(String s) {
        if (s == null) {
            return s;
        }
        byte[] code = Base64Util.decodeBase64(s);
        if (code != null) {
            code = decrypt(code);
            if (code != null) {
                try {
                    return new String(code, "UTF-8");
                } catch (Throwable e) {
                    return s;
                }
            }
        }
        return s;
    }

    public String encryptString(String s) {
        if (s == null) {
            return s;
        }
        try {
            // If encrypt returns null, encodeToString turns it into an empty string rather than
            // the input.
            return Base64Util.encodeToString(encrypt(s.getBytes("UTF-8")));
        } catch (Throwable th) {
            return s;
        }
    }

    /**
     * Each byte becomes a space and two lowercase hex digits, then the count: {0x0a, 0xff} gives "
     * 0a ff  len=2".
     */
    private static String bytesToHexDump(byte[] data) {
        StringBuilder buff = new StringBuilder((data.length * 2) + 8);
        for (byte b : data) {
            String hex = Integer.toHexString(b & 255);
            buff.append(" ");
            if (hex.length() < 2) {
                buff.append('0');
            }
            buff.append(hex);
        }
        buff.append("  len=").append(data.length);
        return buff.toString();
    }

    /**
     * len is a start index: earlier bytes are skipped and the count shown is data.length - len, so
     * {0x0a, 0xff} with len 1 gives " ff  len=1".
     */
    public static String bytesToHexDump(byte[] data, int len) {
        StringBuilder buff = new StringBuilder((data.length * 2) + 8);
        for (int i = len; i < data.length; i++) {
            String hex = Integer.toHexString(data[i] & 255);
            buff.append(" ");
            if (hex.length() < 2) {
                buff.append('0');
            }
            buff.append(hex);
        }
        buff.append("  len=").append(data.length - len);
        return buff.toString();
    }

    /**
     * Logs the message, the ciphertext hex with elapsed milliseconds, then the decrypted text or a
     * failure line. Both times count from one start, so the second includes encryption. The
     * platform charset is used both ways.
     */
    private static void logRoundTrip(CipherUtil crypt, String msg) {
        byte[] data = msg.getBytes();
        Logger2.info(LOG_TAG, "\u52a0\u5bc6\u524d\uff1a" + msg + " len=" + data.length);
        long timeFlag = System.currentTimeMillis();
        byte[] encryptData = crypt.encrypt(data, 0, data.length);
        Logger2.info(LOG_TAG, "\u52a0\u5bc6\u6570\u636e\uff1a" + bytesToHexDump(encryptData) + " len=" + encryptData.length + "  time=" + (System.currentTimeMillis() - timeFlag));
        byte[] decryp = crypt.decrypt(encryptData);
        if (decryp != null) {
            Logger2.info(LOG_TAG, "\u89e3\u5bc6\u540e\uff1a" + new String(decryp) + " len=" + decryp.length + "  time=" + (System.currentTimeMillis() - timeFlag));
        } else {
            Logger2.info(LOG_TAG, "\u89e3\u5bc6\u5931\u8d25");
        }
    }

    /**
     * Same steps and log lines as logRoundTrip.
     */
    private static void logRoundTripAgain(CipherUtil crypt, String msg) {
        byte[] data = msg.getBytes();
        Logger2.info(LOG_TAG, "\u52a0\u5bc6\u524d\uff1a" + msg + " len=" + data.length);
        long timeFlag = System.currentTimeMillis();
        byte[] encryptData = crypt.encrypt(data, 0, data.length);
        Logger2.info(LOG_TAG, "\u52a0\u5bc6\u6570\u636e\uff1a" + bytesToHexDump(encryptData) + " len=" + encryptData.length + "  time=" + (System.currentTimeMillis() - timeFlag));
        byte[] decryp = crypt.decrypt(encryptData);
        if (decryp != null) {
            Logger2.info(LOG_TAG, "\u89e3\u5bc6\u540e\uff1a" + new String(decryp) + " len=" + decryp.length + "  time=" + (System.currentTimeMillis() - timeFlag));
        } else {
            Logger2.info(LOG_TAG, "\u89e3\u5bc6\u5931\u8d25");
        }
    }

    /**
     * Builds a 2048-bit RSA pair with a fresh SecureRandom, seeded from two RANDOM longs.
     * SecureRandom.setSeed adds to the existing seed rather than replacing it. On failure it logs
     * and returns null. The buffer is closed in finally, and close errors are ignored.
     */
    public static KeyPair generateRsaKeyPair() {
        BinaryBuffer buff = new BinaryBuffer(16);
        KeyPair result;
        KeyPairGenerator keyPairGen;
        try {
            keyPairGen = KeyPairGenerator.getInstance("RSA");
            SecureRandom random = new SecureRandom();
            buff.writeLong(RANDOM.nextLong());
            buff.writeLong(RANDOM.nextLong());
            random.setSeed(buff.getBuffer());
            keyPairGen.initialize(2048, random);
            result = keyPairGen.generateKeyPair();
            return result;
        } catch (Exception ex) {
            Logger2.error(LOG_TAG, ex);
            result = null;
            return result;
        } finally {
            if (buff != null) {
                try {
                    buff.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static byte[] generateRandomSeed() {
        BinaryBuffer buff = BinaryBuffer.obtain();
        try {
            buff.writeLong(RANDOM.nextLong());
            buff.writeLong(RANDOM.nextLong());
            // The array is taken before finally closes the buffer. Any Throwable gives null.
            byte[] seed = buff.toByteArray();
            return seed;
        } catch (Throwable e) {
            return null;
        } finally {
            IOUtil.closeQuietly(buff);
        }
    }

    public static PublicKey createPublicKey(byte[] publicKeyContent) {
        // Bytes are read as big-endian two's complement, so a first byte of 0x80 or above gives a
        // negative modulus. The exponent is fixed at 65537.
        BigInteger modulus = new BigInteger(publicKeyContent);
        BigInteger publicExponent = new BigInteger("65537");
        PublicKey publicKey = null;
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
            publicKey = factory.generatePublic(publicKeySpec);
        } catch (Exception ex) {
            Logger2.error(LOG_TAG, ex);
        }
        return publicKey;
    }

    public static PrivateKey createPrivateKey(byte[] modPub, byte[] modPri) {
        // BigInteger is built before the try, so an empty array throws to the caller. KeyFactory
        // failures return null without logging.
        BigInteger modulus = new BigInteger(modPub);
        BigInteger privateExponent = new BigInteger(modPri);
        PrivateKey result = null;
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            RSAPrivateKeySpec privateKeySpec = new RSAPrivateKeySpec(modulus, privateExponent);
            result = factory.generatePrivate(privateKeySpec);
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    /**
     * Creates a new Cipher per call, so no lock is needed, and every exception reaches the caller.
     */
    public static byte[] encryptWithKey(String algorithm, Key publicKey, byte[] plaintext) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(plaintext);
    }

    public static byte[] decryptWithKey(String algorithm, Key privateKey, byte[] ciphertext) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(ciphertext);
    }
}
