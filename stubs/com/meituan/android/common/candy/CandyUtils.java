/*
 * 替身（stand-in for the guard SDK's request signing）：云端网关的签名密钥在该 SDK 内，这里拿不到，也不造密钥；
 * 各处理方法不签名，返回 null（请求原样发出），也不往 overHeaderMap 里加签名头。
 */
package com.meituan.android.common.candy;

import android.content.Context;

import java.net.URI;
import java.util.Map;

public final class CandyUtils {

    private CandyUtils() {
    }

    public static URI candyProcessorPost(Context context, URI uri, byte[] body, String userAgent, String contentType,
                                         Map<String, String> overHeaderMap, Map<String, String> bodyHeaderMap,
                                         CandyVersion version, Object extra) {
        return null;
    }

    public static URI candyProcessorGet(Context context, URI uri, String userAgent, String contentType,
                                        Map<String, String> overHeaderMap, CandyVersion version, Object extra) {
        return null;
    }

    public static URI candyProcessorOther(Context context, URI uri, byte[] body, String userAgent, String contentType,
                                          Map<String, String> overHeaderMap, String method,
                                          Map<String, String> bodyHeaderMap, CandyVersion version, Object extra) {
        return null;
    }
}
