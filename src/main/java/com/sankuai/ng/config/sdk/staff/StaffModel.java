/*
 * 员工列表模型：由 Builder 建立，toList() 给出员工列表的副本（getStaffList 是读取方用的名字，同一副本）。
 */
package com.sankuai.ng.config.sdk.staff;

import java.util.ArrayList;
import java.util.List;

public class StaffModel {
    private final List<StaffInfo> staffList;

    private StaffModel(Builder builder) {
        // The Builder's list reference is kept as is, so later changes to the list the caller
        // passed in show through in toList.
        this.staffList = builder.staffList;
    }

    public List<StaffInfo> toList() {
        // A new ArrayList is made on each call, so callers may modify it freely, and a null list
        // gives an empty list, never null. The StaffInfo elements are shared with the stored list.
        return staffList == null ? new ArrayList<StaffInfo>() : new ArrayList<>(staffList);
    }

    public List<StaffInfo> getStaffList() {
        return toList();
    }

    public static class Builder {
        private List<StaffInfo> staffList;

        public Builder setStaffList(List<StaffInfo> staffList) {
            this.staffList = staffList;
            return this;
        }

        public StaffModel build() {
            return new StaffModel(this);
        }
    }
}
