package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 账号被踢
 */
public class AccountIsKickEvent implements BusEvent {
}
