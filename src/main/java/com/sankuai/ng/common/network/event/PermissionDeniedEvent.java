package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 用户功能操作权限不足
 */
public class PermissionDeniedEvent implements BusEvent {
}
