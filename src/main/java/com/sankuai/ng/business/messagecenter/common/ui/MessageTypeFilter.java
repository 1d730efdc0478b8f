/*
 * Filter that is first given an array of message type strings and is then queried with
 * MessageTypeEnum values.
 */
package com.sankuai.ng.business.messagecenter.common.ui;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;

public interface MessageTypeFilter {

    void setAllowedTypes(String[] messageTypes);

    /**
     * 是否接受该类型的消息
     */
    boolean accepts(MessageTypeEnum msgType);
}
