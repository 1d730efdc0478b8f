package com.sankuai.ng.rxbus;

/**
 * 经 RxBus 投递的事件标记接口
 */
public interface BusEvent extends RxEvent {
}
