/*
 * 一名员工：账号 id、员工 id、姓名、账号。
 */
package com.sankuai.ng.config.sdk.staff;

/**
 * The bean is mutable through its setters, and StaffModel.toList copies only the list, not its
 * elements. Whoever holds a StaffInfo can still change the data other readers see.
 */
public class StaffInfo {
    private int id;
    private long staffId;
    private String name;
    private String account;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * This returns the same field as getName, so setName changes both.
     */
    public String getStaffName() {
        return getName();
    }
}
