package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 当前设备被解绑事件
 */
public class CurrentPosUnbindEvent implements BusEvent {
}
