/*
 * 订单的一项服务费：名称和金额（分）。
 */
package com.sankuai.ng.waiter.ordertaking.bean;

public class OdcOrderServiceFee {

    public String name;
    /**
     * Fee amount in cents (fen), held as a long like other money amounts.
     */
    public long totalPrice;
}
