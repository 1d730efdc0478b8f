/*
 * Holds the refund options, tips, warnings and amount the server returns for one deposit, with
 * getters that replace a null or empty value by an empty string or list.
 */
package com.sankuai.ng.business.deposit.common.net.bean;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefundTypesTO implements Serializable {

    List<RefundType> refundTypes;

    String tips;

    String warnings;

    long amount;

    public Long depositId;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setRefundTypes(List<RefundType> refundTypes) {
        this.refundTypes = refundTypes;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    public Long getDepositId() {
        return depositId;
    }

    public String getWarnings() {
        return StringUtils2.isEmpty(warnings) ? "" : warnings;
    }

    public String getTips() {
        return StringUtils2.isEmpty(tips) ? "" : tips;
    }

    /**
     * A missing or empty list yields a new ArrayList on each call, so items added to it are not
     * kept; a non-empty list is the stored instance itself.
     */
    public List<RefundType> getRefundTypes() {
        return CollectionUtils2.isEmpty(refundTypes) ? new ArrayList<>() : refundTypes;
    }
}
