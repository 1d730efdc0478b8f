package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 门店信息未同步
 */
public class ConfigNotMatchEvent implements BusEvent {
}
