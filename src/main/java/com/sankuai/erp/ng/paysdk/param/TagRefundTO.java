/*
 * Mutable carrier for a refund's tradeNo, refundNo and refundFee, with getters, setters and a
 * toString that prints all three.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.sankuai.ng.common.annotation.Keep;

/**
 * 退款的tradeNo对象
 */
@Keep
public class TagRefundTO {
    /**
     * Boxed Long, unlike the primitive longs in RefundBean, so both identifiers can be null.
     * toString then prints null, while refundFee defaults to 0.
     */
    public Long tradeNo;
    public Long refundNo;
    public int refundFee;  //退货的金额

    public Long getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(Long tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Long getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(Long refundNo) {
        this.refundNo = refundNo;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(int refundFee) {
        this.refundFee = refundFee;
    }

    @Override
    public String toString() {
        return "TagRefundTO{" +
                "tradeNo=" + tradeNo +
                ", refundNo=" + refundNo +
                ", refundFee=" + refundFee +
                '}';
    }
}
