/*
 * 一名提成人员：id、员工 id、姓名、工号、编码，以及开台选提成人时读取的岗位、账号、状态、租户、岗位名与角色类型
 * 以及类型、性别与职务类型（开台处按字段直接读取，取值为装箱类型）。
 */
package com.sankuai.ng.config.sdk.commission;

/**
 * Mixes public fields, read and written directly, with private ones behind accessors; writes to
 * public fields bypass the setters, but getters still see them.
 */
public class CommissionStaff {
    /**
     * id is primitive and staffId boxed; they are separate values, and setId never touches
     * staffId.
     */
    private long id;
    public Long staffId;
    public String name;
    private String staffNo;
    public String code;
    public Integer positionId;
    public Integer accountId;
    public Integer status;
    public Long tenantId;
    public String positionName;
    /**
     * Nothing in this class assigns roleType or jobType, so their getters return null unless these
     * fields are filled from outside the shown methods.
     */
    private Integer roleType;
    public Integer type;
    public Integer gender;
    private Integer jobType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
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

    /**
     * Delegates to getName, so it follows both setName and direct writes to the public name field.
     */
    public String getStaffName() {
        return getName();
    }

    public Integer getJobType() {
        return jobType;
    }

    public Integer getRoleType() {
        return roleType;
    }
}
