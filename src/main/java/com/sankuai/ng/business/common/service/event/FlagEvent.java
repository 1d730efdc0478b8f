/*
 * Carries a single boolean on the RxBus as an RxEvent, used like a tag; the no-argument
 * constructor leaves the flag false.
 */
package com.sankuai.ng.business.common.service.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * @Description: 标志消息（把它当做消息的Tag含义）
 */
public class FlagEvent implements RxEvent {
    /**
     * true:是 false:否
     */
    private boolean flag;

    public FlagEvent() {
    }

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
