/*
 * 充值提成员工的展示项：员工 id、提成配置 id、姓名与带工号的展示名（如 张三（00042））、员工的登录账号 id，
 * 以及在选择弹框里是否被选中。
 */
package com.sankuai.ng.business.mobile.member.pay.bean;

/**
 * The identity fields are final and set once in the constructor, while selected and accountId stay
 * mutable, so the picker can toggle a choice and the account can be attached after construction.
 */
public class MemberStaffVO {

    private final long staffId;
    private final long id;
    private final String staffName;
    private final String staffDisplayName;
    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean selected;
    private long accountId;

    public MemberStaffVO(long staffId, long id, String staffName, String staffDisplayName) {
        this.staffId = staffId;
        this.id = id;
        this.staffName = staffName;
        this.staffDisplayName = staffDisplayName;
    }

    public long getStaffId() {
        return staffId;
    }

    public long getId() {
        return id;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffDisplayName() {
        return staffDisplayName;
    }

    public long getAccountId() {
        return accountId;
    }

    /** 没有登录账号的员工记为 0 */
    public void setAccountId(Integer accountId) {
        // Unboxing a null Integer into the long field would throw NullPointerException, so null is
        // stored as 0; any other value widens unchanged, e.g. 1024 stays 1024.
        this.accountId = accountId == null ? 0 : accountId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
