/*
 * Mutable holder for a refund result's state code, amount and message, each stored and returned
 * through plain accessors with no validation.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.sankuai.ng.common.annotation.Keep;

/**
 * 退款结果
 */
@Keep
public class RefundResultBean {
    //退款状态
    private int state;

    //退款金额
    private int amount;

    //Msg
    private String stateMessage;

    /**
     * Fields start as 0, 0 and null until the setters run.
     */
    public RefundResultBean() {
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Stored as given, with no unit conversion or sign check.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getStateMessage() {
        return stateMessage;
    }

    public void setStateMessage(String stateMessage) {
        this.stateMessage = stateMessage;
    }
}
