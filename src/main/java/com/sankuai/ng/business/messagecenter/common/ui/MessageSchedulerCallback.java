/*
 * 消息中心切到界面线程的回调：投递任务，或投递消息中心的事件
 */
package com.sankuai.ng.business.messagecenter.common.ui;

import com.sankuai.ng.rxbus.RxEvent;

public interface MessageSchedulerCallback {

    /**
     * Two overloads chosen by the argument's static type: a Runnable selects this one, an RxEvent
     * the other.
     */
    void post(Runnable runnable);

    void post(RxEvent event);
}
