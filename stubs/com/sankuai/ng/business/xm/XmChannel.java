package com.sankuai.ng.business.xm;

import com.sankuai.ng.business.xm.message.XmMessageListener;

/**
 * 替身（stand-in for the maker's IM long-link channel SDK）：这里没有 IM 服务，通道从不连上，也收不到推送。
 */
public final class XmChannel {

    private XmChannel() {
    }

    public static boolean isConnected() {
        return false;
    }

    public static void ackMessage(String msgId) {
    }

    public static void addMessageListener(XmMessageListener listener) {
    }

    public static void removeMessageListener(XmMessageListener listener) {
    }
}
