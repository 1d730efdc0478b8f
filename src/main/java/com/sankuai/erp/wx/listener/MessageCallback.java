package com.sankuai.erp.wx.listener;

import com.sankuai.erp.wx.bean.Message;

/**
 * 消息处理完毕后的回调
 */

public interface MessageCallback {
    /**
     * 消息处理完毕后的回调
     *
     * @param msg 处理后的消息
     */

    void onMessage(Message msg);
}
