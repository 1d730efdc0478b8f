/*
 * 开台、联台、改单时选中的提成员工：员工 id 与岗位 id，下单时转成带提成标记的订单员工。
 */
package com.sankuai.ng.tablemodel.bean;

import java.io.Serializable;

public class DeductStaff implements Serializable {

    private long staffId;

    private long positionId;

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }
}
