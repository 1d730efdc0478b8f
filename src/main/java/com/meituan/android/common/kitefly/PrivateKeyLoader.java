/*
 * Reads a PKCS#8-encoded RSA private key file and returns it as a PrivateKey. The file comes
 * either from a fixed path on the device's external storage or from private.key in the working
 * directory. main loads the local file, prints the encoded key length and discards any exception.
 */
package com.meituan.android.common.kitefly;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class PrivateKeyLoader {

    public static PrivateKey loadSdcardPrivateKey() throws Exception {
        File file = new File("/storage/emulated/0/BaiduNetdisk/private.key");
        FileInputStream fis = new FileInputStream(file);
        DataInputStream dis = new DataInputStream(fis);
        // The whole file is read at once, with its length cast to int; readFully throws
        // EOFException if fewer bytes are available.
        int length = (int) file.length();
        byte[] privateKeyEncoded = new byte[length];
        try {
            dis.readFully(privateKeyEncoded);
        } finally {
            dis.close();
        }
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyEncoded);
        // generatePrivate throws InvalidKeySpecException if the bytes are not a PKCS#8 RSA key.
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    public static PrivateKey loadLocalPrivateKey() throws Exception {
        File file = new File("private.key");
        FileInputStream fis = new FileInputStream(file);
        DataInputStream dis = new DataInputStream(fis);
        int length = (int) file.length();
        byte[] privateKeyEncoded = new byte[length];
        try {
            dis.readFully(privateKeyEncoded);
        } finally {
            dis.close();
        }
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyEncoded);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    public static void main(String[] args) {
        try {
            PrivateKey privateKey = loadLocalPrivateKey();
            System.out.println(privateKey.getEncoded().length);
        } catch (Exception e) {
        }
    }
}
