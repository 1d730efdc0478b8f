/*
 * 扫码支付弹窗关闭的事件：不需要回传扫码结果的 B 扫 C 弹窗关闭时经 RxBus 发出。
 */
package com.sankuai.ng.checkout.mobile.event;

public class ScanCloseEvent {
}
