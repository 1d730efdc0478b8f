/*
 * KMP 一侧查询与本地服务的长连接（WebSocket）是否连着。
 */
package com.sankuai.ng.kmp.common.socket

import com.sankuai.ng.common.websocket.WebSocketManager

/**
 * Asks the shared WebSocketManager for its current client on every call, so a missing client reads
 * as not connected.
 */
object SocketManager {

    fun isConnected(): Boolean {
        return WebSocketManager.getInstance().getClient()?.isConnected == true
    }
}
