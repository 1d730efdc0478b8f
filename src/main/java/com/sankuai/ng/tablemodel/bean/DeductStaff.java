/*
 * 开台、联台、改单时选中的提成员工：员工 id 与岗位 id，下单时转成带提成标记的订单员工；开台弹窗还带员工号、姓名、账号与显示名。
 */
package com.sankuai.ng.tablemodel.bean;

import java.io.Serializable;

/**
 * Plain mutable holder that implements Serializable, so every non-transient field below is part of
 * the serialized form, and adding or retyping a field changes that form.
 */
public class DeductStaff implements Serializable {

    /**
     * The two ids are long while orgId, poiId, staffNum and accountId are int; a field that is
     * never set reads as 0.
     */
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

    /**
     * The fields from here on are optional extras: ints default to 0 and Strings to null until a
     * setter runs.
     */
    private int orgId;

    private int poiId;

    private int staffNum;

    private String staffName;

    /**
     * This is kept apart from the int staffNum, and nothing here derives one from the other, so
     * callers must set both.
     */
    private String staffNumFormat;

    private int accountId;

    /**
     * This is stored exactly as given and is not computed from staffName or staffNum.
     */
    private String staffShowingName;

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getStaffNum() {
        return staffNum;
    }

    public void setStaffNum(int staffNum) {
        this.staffNum = staffNum;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffNumFormat() {
        return staffNumFormat;
    }

    public void setStaffNumFormat(String staffNumFormat) {
        this.staffNumFormat = staffNumFormat;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getStaffShowingName() {
        return staffShowingName;
    }

    public void setStaffShowingName(String staffShowingName) {
        this.staffShowingName = staffShowingName;
    }
}
