/*
 * Checks that a remote log request comes from the log management centre: code is the Base64
 * SHA256withRSA signature of detail, checked with the centre's public key (Base64 X.509), which
 * is set with the system property xmdlog.remote.publicKey. Without a key nothing verifies.
 */
package com.meituan.inf.xmdlog.remote.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class SignatureVerifier {

    public static final String PUBLIC_KEY_PROPERTY = "xmdlog.remote.publicKey";

    private static final String ALGORITHM = "SHA256withRSA";

    public static boolean verify(String detail, String code) {
        String key = System.getProperty(PUBLIC_KEY_PROPERTY);
        if (detail == null || code == null || key == null || key.trim().isEmpty()) {
            return false;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key.trim())));
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(publicKey);
            signature.update(detail.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(code));
        } catch (Exception e) {
            return false;
        }
    }
}
