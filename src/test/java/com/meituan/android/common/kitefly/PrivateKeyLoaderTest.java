/*
 * Writes a freshly generated RSA private key, in its encoded form, to private.key in the working
 * directory and checks that loadLocalPrivateKey returns a key with the same encoded bytes.
 */
package com.meituan.android.common.kitefly;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.Test;

/** PrivateKeyLoader reads the PKCS#8 key file private.key of the working directory. */
public class PrivateKeyLoaderTest {

    @Test
    public void loadsTheKeyFileOfTheWorkingDirectory() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key is enough here, since the test compares bytes and does not check key
        // strength.
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        File file = new File("private.key");
        Files.write(file.toPath(), keys.getPrivate().getEncoded());
        try {
            assertArrayEquals(keys.getPrivate().getEncoded(), PrivateKeyLoader.loadLocalPrivateKey().getEncoded());
        } finally {
            // The file is deleted even when the assertion fails, so no later run or test reads
            // this key.
            file.delete();
        }
    }
}
