/*
 * 撤销（退款）一笔支付时填写的内容：退款金额（分）与退款原因。
 */
package com.sankuai.ng.checkout.mobile.bean;

public class CancelData {

    /**
     * Amount to refund, in fen.
     */
    public long money;

    public String reason;

    public CancelData(long money, String reason) {
        this.money = money;
        this.reason = reason;
    }

    /**
     * Prints both fields; a null reason appears as the text null.
     */
    @Override
    public String toString() {
        return "CancelData{money=" + money + ", reason=" + reason + "}";
    }
}
