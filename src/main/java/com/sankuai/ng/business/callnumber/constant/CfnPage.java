/*
 * 叫号界面的页面：待叫号、历史订单。
 */
package com.sankuai.ng.business.callnumber.constant;

/**
 * Ordinals are passed as page ids to onPageStateChanged, so reordering these constants changes
 * those numbers.
 */
public enum CfnPage {
    CALLING,
    HISTORY
}
