/*
 * Base for interceptors that sign requests with HMAC-SHA1. It supplies the hashing helper, the
 * fixed signing key and a test for JSON bodies. Subclasses decide what data to sign and where to
 * put the signature.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.erp.wx.util.HexUtil;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.RequestBody;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class AbstractSignInterceptor implements Interceptor2 {

    protected static final String TAG = "HTTP|LsSignInterceptor";
    private static final String SECRET = "REPLACE_WITH_SIGN_SECRET";

    protected NetworkProvider config;

    public AbstractSignInterceptor(NetworkProvider networkProvider) {
        this.config = networkProvider;
    }

    /**
     * Returns the HMAC-SHA1 of encryptData keyed by secret, as a hex string from HexUtil. Null
     * data is signed as the empty string, and any failure is logged and returns the empty string
     * instead of throwing.
     */
    protected final String hmacSha1(String encryptData, String secret) {
        String result = "";
        try {
            if (encryptData == null) {
                encryptData = "";
            }
            SecretKeySpec signKey = new SecretKeySpec(secret.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signKey);
            // Key and data are both turned into bytes with the platform default charset, so the
            // signature of non-ASCII text depends on it.
            byte[] rawHmac = mac.doFinal(encryptData.getBytes());
            result = HexUtil.toHexString(rawHmac);
        } catch (Exception e) {
            AppLog.error(TAG, "data: " + encryptData + "Signature error", e);
        }
        return result;
    }

    protected final String getSecret() {
        return SECRET;
    }

    /**
     * True only for POST or PUT, both matched case-insensitively, with a non-null body whose
     * content type contains application/json in any case; GET, DELETE or form bodies give false.
     */
    protected final boolean isJsonBody(Request request) {
        String method = request.method();
        RequestBody requestBody = request.body();
        return requestBody != null && ("POST".equalsIgnoreCase(method) || "PUT".equalsIgnoreCase(method)) && (requestBody.contentType() != null && requestBody.contentType().toLowerCase().contains("application/json"));
    }
}
