package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 账号已停用
 */
public class AccountDisableEvent implements BusEvent {
}
