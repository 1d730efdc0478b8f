/*
 * 一项业务的开关：业务 id 与状态（1 为启用）
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Immutable pair of a business id and its status code. Both are set once in the constructor, and
 * the getters return them unchanged.
 */
public class BusinessSwitch {

    long businessId;

    int status;

    public BusinessSwitch(long businessId, int status) {
        this.businessId = businessId;
        this.status = status;
    }

    public long getBusinessId() {
        return businessId;
    }

    public int getStatus() {
        return status;
    }
}
