/*
 * Manages a Socket.IO connection to the local print app through one static SocketIOClient. start
 * replaces that connection, sendData emits an action-tagged message over it, and stop closes it.
 * Because the field is static, every instance shares and replaces the same connection.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.data.SocketActionEnum;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.print.support.printerapp.socketio.SocketIOClient;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import okhttp3.HttpUrl;

/**
 * 非单例
 * <p>
 * 初始化：
 * start();
 * 调用：
 * sendData();
 * 结束：
 * stop();
 */

public final class WebSocketClient {

    private static final Logger LOG = LoggerFactory.getLogger("WebSocketClient");

    private static volatile SocketIOClient client;

    WebSocketClient() {
    }

    void start() {
        // If the print app is older than this check allows, the existing client is left untouched,
        // and it may still be null.
        if (PrintAppHelper.isPrintAppAtLeast126(AndroidEnvironment.getAppContext())) {
            // Closes any previous connection before a new one replaces it.
            stop();
            client = new SocketIOClient();
            client.connect(new HttpUrl.Builder()
                    .scheme("http").host("127.0.0.1").port(9103).build().toString());
            client.open();
        } else {
            LOG.warn("打印APP版本不支持Websocket传输");
        }
    }

    /**
     * 发送消息
     *
     * @param data             发送的数据
     * @param socketActionEnum 该值不能为空
     */
    void sendData(String data, SocketActionEnum socketActionEnum) {
        // Bad arguments are checked before the client, so they are logged and dropped even when
        // start never ran.
        if (StringUtils2.isEmpty(data) || socketActionEnum == null) {
            LOG.warn("数据参数异常WebSocketClient->sendData,data ={},socketActionEnum={}", data,
                    socketActionEnum);
            return;
        }
        // Calling sendData before any successful start throws.
        if (client == null) {
            throw new IllegalStateException("未出初始化WebSocketClient：WebSocketClient->initWebSocketClient");
        }
        client.sendMessage(socketActionEnum.getAction(), data);
    }

    void stop() {
        // The field is not cleared, so a later sendData reaches the closed client instead of
        // throwing.
        if (client != null) {
            client.close();
        }
    }
}
