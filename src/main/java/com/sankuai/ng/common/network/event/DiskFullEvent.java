package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 磁盘空间不足
 */
public class DiskFullEvent implements BusEvent {
}
