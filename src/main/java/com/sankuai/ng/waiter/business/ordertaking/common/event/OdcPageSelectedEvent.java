/*
 * 扫码点餐页切换了标签页（待处理/已处理）。
 */
package com.sankuai.ng.waiter.business.ordertaking.common.event;

/**
 * Has no fields, so it does not say which tab was chosen.
 */
public class OdcPageSelectedEvent {
}
