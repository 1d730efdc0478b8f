/*
 * 一名提成人员：id、员工 id、姓名、工号、编码。
 */
package com.sankuai.ng.config.sdk.commission;

public class CommissionStaff {
    private long id;
    private long staffId;
    private String name;
    private String staffNo;
    private String code;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStaffName() {
        return getName();
    }
}
