package com.sankuai.erp.wx.listener;

import com.sankuai.erp.wx.bean.Message;

/**
 * 消息回调
 *
 */

public interface MessageListener {

    /**
     * 收到消息后回调
     *
     * @param msg  收到的消息
     */
    void onMessage(Message msg);
}
