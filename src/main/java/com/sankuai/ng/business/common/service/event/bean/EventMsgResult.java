/*
 * 冲突消息的解析结果：得到的消息，以及是否就此停止（不再按订单变更消息继续解析）。
 */
package com.sankuai.ng.business.common.service.event.bean;

public class EventMsgResult {

    private EventMsg eventMsg;

    private boolean stop;

    /**
     * Leaves eventMsg null and stop false; with no setters, such an instance stays that way.
     */
    public EventMsgResult() {
    }

    /**
     * Values are fixed here; the class has no setters.
     */
    public EventMsgResult(EventMsg eventMsg, boolean stop) {
        this.eventMsg = eventMsg;
        this.stop = stop;
    }

    public EventMsg getEventMsg() {
        return eventMsg;
    }

    public boolean isStop() {
        return stop;
    }
}
