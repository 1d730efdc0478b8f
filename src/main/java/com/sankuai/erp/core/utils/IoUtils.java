/*
 * IO 工具：安静地关闭流与 socket（null 跳过，关闭时的异常忽略）。
 */
package com.sankuai.erp.core.utils;

import java.io.Closeable;
import java.net.Socket;

public final class IoUtils {

    private IoUtils() {
    }

    /**
     * Accepts any Closeable; null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Catching Exception rather than only IOException also swallows runtime exceptions
            // thrown by close.
            closeable.close();
        } catch (Exception ignored) {
            // 关闭失败不影响调用方
        }
    }

    /**
     * Android 较早版本的 Socket 不是 Closeable，单独给出
     */
    public static void closeQuietly(Socket socket) {
        // Same contract as the Closeable overload: null is skipped and any exception from close is
        // dropped.
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Exception ignored) {
            // 关闭失败不影响调用方
        }
    }
}
