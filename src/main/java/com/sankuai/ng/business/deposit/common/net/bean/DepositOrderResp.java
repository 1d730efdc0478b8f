/*
 * Result of creating a deposit order, with primitive fields. from fills it from a
 * DepositCreateStatusTO and returns null for null input.
 */
package com.sankuai.ng.business.deposit.common.net.bean;

import java.io.Serializable;

public class DepositOrderResp implements Serializable {

    /** 支付订单号 */
    private long payTradeNo;
    /** 业务订单号 */
    private long orderId;
    /** 订单状态 **/
    private int orderStatus;
    /** 押金单id */
    private long capitalId;
    private String capitalShowNo;
    /** 创建时间 */
    private long createTime;

    public long getPayTradeNo() {
        return payTradeNo;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getCapitalShowNo() {
        return capitalShowNo;
    }

    public long getCapitalId() {
        return capitalId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public static DepositOrderResp from(DepositCreateStatusTO from) {
        if (from == null) {
            return null;
        }
        DepositOrderResp to = new DepositOrderResp();

        to.payTradeNo = from.getPayTradeNo();
        to.orderId = from.getOrderId();
        to.orderStatus = from.getOrderStatus();
        // createTime takes the status's payedTime, which is 0 when that value is missing.
        to.createTime = from.getPayedTime();
        // Both of these values are parsed from the status's createDetail JSON and fall back to
        // empty or 0 when it is empty or unparseable.
        to.capitalShowNo = from.getCapitalShowNo();
        to.capitalId = from.getCapitalId();

        return to;
    }
}
