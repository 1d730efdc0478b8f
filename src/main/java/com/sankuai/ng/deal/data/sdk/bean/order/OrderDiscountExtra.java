/*
 * 订单优惠的扩展信息：本地服务在 OrderDiscount.extra 里以 JSON 记下会员券预核销的交易号（tradeNo）。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

public class OrderDiscountExtra {

    private String tradeNo;

    public String getTradeNo() {
        return tradeNo;
    }
}
