package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 主机被解绑
 */
public class MasterPosUnbindEvent implements BusEvent {
}
