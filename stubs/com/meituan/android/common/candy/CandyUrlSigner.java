package com.meituan.android.common.candy;

import android.content.Context;

import com.meituan.android.common.mtguard.MTGuard;

import java.net.URI;
import java.util.Map;

/**
 * 替身（stand-in for the guard SDK's CandyUrlSigner）：防护库未就绪时不签名（返回 null，请求照原样发出），
 * 就绪时交给 CandyClient 签名。
 */
public class CandyUrlSigner {

    public static URI signPostUri(Context context, URI uri, byte[] postData, String userAgent, String contentType,
                                  Map<String, String> headerMap, Map<String, String> tunnelMap,
                                  CandyVersion version, String business) {
        return signUri(context, uri, postData, userAgent, contentType, headerMap, "POST", tunnelMap, version, business);
    }

    public static URI signGetUri(Context context, URI uri, String userAgent, String contentType,
                                 Map<String, String> headerMap, CandyVersion version, String business) {
        return signUri(context, uri, null, userAgent, contentType, headerMap, "GET", null, version, business);
    }

    public static URI signUri(Context context, URI uri, byte[] postData, String userAgent, String contentType,
                              Map<String, String> headerMap, String method, Map<String, String> tunnelMap,
                              CandyVersion version, String business) {
        if (!MTGuard.isReady()) {
            return null;
        }
        CandyClient client = new CandyClient();
        client.setVersion(version);
        return client.signUri(context, method, uri, userAgent, null, contentType, postData);
    }
}
