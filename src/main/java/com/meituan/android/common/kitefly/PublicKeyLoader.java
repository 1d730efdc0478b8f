/*
 * Loads the RSA public key bundled as the app asset kitefly_rsa_public.key, expects X.509
 * encoding, and returns a PublicKey; stream and parse errors propagate to the caller.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import java.io.DataInputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class PublicKeyLoader {

    PublicKeyLoader() {
    }

    static PublicKey loadPublicKey(Context context) throws Exception {
        InputStream assetsFile = context.getAssets().open("kitefly_rsa_public.key");
        DataInputStream dis = new DataInputStream(assetsFile);
        byte[] publicKeyEncoded;
        try {
            // available() is taken as the full asset size, and readFully then requires that many
            // bytes.
            int length = dis.available();
            publicKeyEncoded = new byte[length];
            dis.readFully(publicKeyEncoded);
        } finally {
            dis.close();
        }
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyEncoded);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}
