package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 账号被解绑
 */
public class AccountIsUnbindEvent implements BusEvent {
}
