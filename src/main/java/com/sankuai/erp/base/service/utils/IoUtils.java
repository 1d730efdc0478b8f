/*
 * Closes a Closeable while hiding failures: null is ignored and an IOException from close is
 * swallowed, but runtime exceptions still propagate.
 */
package com.sankuai.erp.base.service.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO 工具：关闭流时忽略异常
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignore) {
            // 关闭失败不影响调用方
        }
    }
}
