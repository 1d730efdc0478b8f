/*
 * 订单优惠的扩展信息：本地服务在优惠的 extra（JSON）里记下会员券预核销的交易号（tradeNo），OrderDiscountConverter 与之互转。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import java.io.Serializable;

/**
 * Exposes a single tradeNo through a getter only; with no setter, it remains null unless the field
 * is written directly.
 */
public class OrderDiscountExtra implements Serializable {

    private String tradeNo;

    public String getTradeNo() {
        return tradeNo;
    }
}
