/*
 * 创建与打印机通信用的未连接 socket（调用方自己 connect 并设置超时）。
 */
package com.sankuai.erp.core.utils;

import java.net.Socket;

public final class SocketFactory {

    private SocketFactory() {
    }

    public static Socket createSocket() {
        // Each call returns a new, unconnected socket with default options.
        return new Socket();
    }
}
