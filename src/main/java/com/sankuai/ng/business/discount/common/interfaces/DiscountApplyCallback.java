/*
 * 选用会员活动后优惠应用结果的回调。
 */
package com.sankuai.ng.business.discount.common.interfaces;

public interface DiscountApplyCallback {
}
