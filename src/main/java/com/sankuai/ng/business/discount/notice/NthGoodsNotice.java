/*
 * 第 N 份活动（第 N 份折扣、减免、指定金额）的提示：状态文字同优惠金额活动（DiscountAmountNotice：“优惠x元”），可参与 / 已参与的文字用默认的活动标题。
 */
package com.sankuai.ng.business.discount.notice;

public class NthGoodsNotice extends DiscountAmountNotice {
}
