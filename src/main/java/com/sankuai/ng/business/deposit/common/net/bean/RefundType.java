/*
 * 押金可用的一种退还方式：支付方式 id 与名称。
 */
package com.sankuai.ng.business.deposit.common.net.bean;

/**
 * There are no setters or constructor arguments, so the fields stay at 0 and null unless something
 * outside this class fills them.
 */
public class RefundType {

    private int payType;

    private String payTypeName;

    public int getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }
}
