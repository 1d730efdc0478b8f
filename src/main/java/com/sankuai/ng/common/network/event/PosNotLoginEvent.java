package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 服务员设备未登录
 */
public class PosNotLoginEvent implements BusEvent {
}
