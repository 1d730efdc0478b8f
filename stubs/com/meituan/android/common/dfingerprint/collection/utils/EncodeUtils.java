package com.meituan.android.common.dfingerprint.collection.utils;

import java.net.URLEncoder;

/**
 * 替身（stand-in for the guard SDK's EncodeUtils）：URL 编码，失败时为 "unknown"。
 */
public class EncodeUtils {
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Throwable e) {
            return "unknown";
        }
    }
}
