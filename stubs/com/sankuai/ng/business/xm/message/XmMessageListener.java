package com.sankuai.ng.business.xm.message;

/**
 * 替身（stand-in for the maker's IM long-link channel SDK）：IM 推送消息的监听。
 */
public interface XmMessageListener {
    void onMessage(Object message);
}
