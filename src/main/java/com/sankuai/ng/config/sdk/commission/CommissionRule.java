/*
 * 一条提成规则（以 id 区分）。
 */
package com.sankuai.ng.config.sdk.commission;

public class CommissionRule {
    /**
     * Primitive, so an unset rule reads 0, which cannot be told apart from a real id of 0.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
