/*
 * 支付优惠的价格规则（由配置转换填入）。
 */
package com.sankuai.ng.config.sdk.pay;

public enum DiscountRule {
}
