package com.sankuai.erp.wx.listener;

import com.sankuai.erp.wx.bean.Message;

/**
 * 消息接收回调
 *
 */

public interface MessageReceiver {
    /***
     * 收到消息后回调该方法
     *
     * @param msg 收到的消息
     */
    void onMessage(Message msg);
}
