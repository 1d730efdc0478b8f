/*
 * 收银页重新加载订单的事件：收到后界面从本地服务重新拉取订单。
 */
package com.sankuai.ng.checkout.mobile.event;

/**
 * Carries no fields; only the type tells subscribers which event this is.
 */
public class ReloadOrderEvent {
}
