/*
 * Carries one recharge rule as a plain serializable bean. Each private field is read and written
 * only through its own getter and setter pair, with no checks or derived values. The nested
 * rechargeRuleDetails list holds the detail entries of the rule.
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class CompleteRechargeRuleDTO implements Serializable {
    /**
     * Boxed Byte, so unlike the primitive fields it can stay null when the value was never set.
     */
    private Byte limitPoi;

    /** 规则ID */
    private long id;

    /** 赠送活动类型 */
    private int giftType;

    /** 消费类型 */
    private int consumeType;

    private int customerRecharge;

    /** 充值规则详情 */
    private List<RechargeRuleDetail> rechargeRuleDetails;

    public Byte getLimitPoi() {
        return limitPoi;
    }

    public void setLimitPoi(Byte limitPoi) {
        this.limitPoi = limitPoi;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    public int getCustomerRecharge() {
        return customerRecharge;
    }

    public void setCustomerRecharge(int customerRecharge) {
        this.customerRecharge = customerRecharge;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this object.
     */
    public List<RechargeRuleDetail> getRechargeRuleDetails() {
        return rechargeRuleDetails;
    }

    public void setRechargeRuleDetails(List<RechargeRuleDetail> rechargeRuleDetails) {
        this.rechargeRuleDetails = rechargeRuleDetails;
    }
}
