package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 时间未同步
 */
public class TimeNotSyncEvent implements BusEvent {
}
