package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 环境冲突
 */
public class EnvConflictEvent implements BusEvent {
}
