/*
 * 断链后手动重连本地服务成功
 */
package com.sankuai.ng.account.common.event;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * Carries no data; subscribers react to the event type alone.
 */
public class ReConnectSuccessEvent implements RxEvent {
}
