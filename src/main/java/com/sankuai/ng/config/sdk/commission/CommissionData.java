/*
 * 一次同步的提成配置：提成规则与提成人员。
 */
package com.sankuai.ng.config.sdk.commission;

import java.util.Collection;

public class CommissionData {
    /**
     * Private with no setter, and nothing in this class assigns it, so it stays null unless set
     * from outside Java code paths.
     */
    private Collection<CommissionRule> rules;
    private Collection<CommissionStaff> staffs;

    public Collection<CommissionRule> getRules() {
        return rules;
    }

    public Collection<CommissionStaff> getStaffs() {
        return staffs;
    }

    /**
     * Stores the caller's collection reference, so later changes to it show through getStaffs.
     */
    public void setStaffs(Collection<CommissionStaff> staffs) {
        this.staffs = staffs;
    }
}
