package com.sankuai.erp.wx.listener;

import com.sankuai.erp.wx.bean.Message;

/**
 * 消费者回调接口
 *
 */
public interface MessageConsumer {

    /**
     * 消费者回调
     *
     * @param msg 收到的消息
     */
    void onMessage(Message msg);
}
