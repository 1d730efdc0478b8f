package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 账号被注销
 */
public class AccountIsLogoutEvent implements BusEvent {
}
