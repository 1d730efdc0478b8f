/*
 * Receiver for message-list changes: an update or delete of a single message, and a full reload
 * that carries the new list and its unread count.
 */
package com.sankuai.ng.business.messagecenter.common.ui;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

import java.util.List;

public interface MessageUpdateListener {

    /**
     * 消息更新
     */
    void onMessageUpdated(MessageVO message);

    /**
     * 消息删除
     */
    void onMessageDeleted(MessageVO message);

    /**
     * 消息列表加载
     */
    void onMessagesLoaded(List<MessageVO> newMessageList, int newUnReadCount);
}
