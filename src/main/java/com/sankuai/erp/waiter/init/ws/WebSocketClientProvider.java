/*
 * Gives the websocket framework one ExtendSocketIOClient, built once with a WebSocketConfigImpl
 * when the class loads, so every getConfig call returns the same client.
 */
package com.sankuai.erp.waiter.init.ws;

import com.sankuai.ng.business.common.mobile.ws.ExtendSocketIOClient;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketClientFactory;

public class WebSocketClientProvider implements WebSocketClientFactory {
    public static final ExtendSocketIOClient clientConfig = new ExtendSocketIOClient(new WebSocketConfigImpl());

    @Override
    public WebSocketClient getConfig() {
        return clientConfig;
    }
}
