/*
 * 消息中心未读数变化的事件
 */
package com.sankuai.ng.business.messagecenter.ui.bean;

import com.sankuai.ng.rxbus.RxEvent;

public class MessageUnreadCountEvent implements RxEvent {

    /**
     * Set once by the constructor and posted as given, with no range check.
     */
    private final int count;

    public MessageUnreadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
