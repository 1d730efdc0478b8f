/*
 * 交班等补充业务的事件：经 RxBus 投递，带给当前页面的提示语；提示语为空时页面不提示。
 */
package com.sankuai.ng.deal.common.events;

import com.sankuai.ng.rxbus.RxEvent;

public class SupplementaryEvent implements RxEvent {

    /**
     * Public and mutable. The sender fills it after construction, and it stays null if the sender
     * does not.
     */
    public String message;
}
