/*
 * 点菜行上记的提成员工：员工 id、姓名，以及是否参与提成。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import java.io.Serializable;

/**
 * Plain serializable bean with accessors for a staff id, a name and a commission flag; the id
 * defaults to 0, the name to null and the flag to false.
 */
public class OrderStaff implements Serializable {

    private long staffId;

    private String staffName;

    /**
     * False by default, so an entry counts as not taking part in commission unless set to true.
     */
    private boolean commission;

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public boolean isCommission() {
        return commission;
    }

    public void setCommission(boolean commission) {
        this.commission = commission;
    }
}
