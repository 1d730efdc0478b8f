package com.sankuai.erp.wx.listener;

import com.sankuai.erp.wx.bean.Message;

/**
 * 驱动收到消息后的回调
 */
public interface MessageHandler {
    /**
     * @param message 驱动解析出的消息
     */
    void onMessage(Message message);
}
