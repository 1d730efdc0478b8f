/*
 * 支付汇总的一行：同一支付方式按张数合并（名称、支付方式、张数），团购券按券码逐张列出（名称、券码）。
 */
package com.sankuai.ng.checkout.mobile.bean;

public class PayItem {

    public String name;

    public int payType;

    public String code;

    public int num;

    /**
     * Used for grouped rows. code stays null and num starts at zero.
     */
    public PayItem(String name, int payType) {
        this.name = name;
        this.payType = payType;
    }

    /**
     * Used for coupon rows listed one per code. payType and num stay zero.
     */
    public PayItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
