/*
 * Handler contract: it is told when messages are added or removed, is given a MessageView on
 * dispatch, and is asked by type string and by enabled flag whether it handles messages.
 */
package com.sankuai.ng.business.messagecenter.common.ui;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

public interface MessageListener {

    /**
     * 添加消息
     */
    void onMessageAdded(MessageVO messageVO);

    /**
     * 移除消息
     */
    void onMessageRemoved(MessageVO messageVO);

    /**
     * 消息分发
     */
    void onDispatch(MessageView actionListener);

    boolean isHandled(String type);

    /**
     * 是否允许处理消息
     */
    boolean isEnabled();
}
