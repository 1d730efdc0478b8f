/*
 * Plain holder for a change-check outcome: an int result code plus three lists recording the
 * payment types, payment records and merchant payment names involved.
 */
package com.sankuai.sjst.rms.ls.order.common;

import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

import java.util.List;

public class OrderChangeCheckResult {

    private int orderChangeCheckCode;
    /**
     * Unset lists stay null; nothing here defaults them to empty.
     */
    private List<Integer> blockPayTypeList;
    /**
     * 阻断找零的支付流水（券类支付）
     */
    private List<OrderPay> blockOrderPayList;
    /**
     * 阻断找零的商户自有支付名称
     */
    private List<String> blockThirdPayTypeList;

    /**
     * The int field is boxed on return, so this getter never yields null even though its type is
     * Integer; an unset result reads as 0.
     */
    public Integer getOrderChangeCheckCode() {
        return orderChangeCheckCode;
    }

    public void setOrderChangeCheckCode(int orderChangeCheckCode) {
        this.orderChangeCheckCode = orderChangeCheckCode;
    }

    public List<Integer> getBlockPayTypeList() {
        return blockPayTypeList;
    }

    public void setBlockPayTypeList(List<Integer> blockPayTypeList) {
        this.blockPayTypeList = blockPayTypeList;
    }

    public List<OrderPay> getBlockOrderPayList() {
        return blockOrderPayList;
    }

    public void setBlockOrderPayList(List<OrderPay> blockOrderPayList) {
        this.blockOrderPayList = blockOrderPayList;
    }

    public List<String> getBlockThirdPayTypeList() {
        return blockThirdPayTypeList;
    }

    public void setBlockThirdPayTypeList(List<String> blockThirdPayTypeList) {
        this.blockThirdPayTypeList = blockThirdPayTypeList;
    }
}
