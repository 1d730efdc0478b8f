/*
 * 一名可选的提成人（开台选服务员用）：员工与岗位、账号、租户、机构与门店 id，员工号及其格式化文本、姓名、状态、
 * 角色类型、岗位名。由 Builder 建立；姓名（name / staffName）与员工号（staffNo）在 Builder 里各是同一项。
 */
package com.sankuai.ng.config.sdk.staff;

/**
 * All fields are final and set once in the private constructor, so an instance can only come from
 * Builder.build() and cannot change afterwards.
 */
public class StaffData {

    private final long staffId;
    private final String staffName;
    private final int positionId;
    private final int accountId;
    private final int status;
    private final long tenantId;
    private final int roleType;
    private final String positionName;
    private final int orgId;
    private final int poiId;
    private final int staffNum;
    private final String staffNumFormat;

    /**
     * Each Builder field is copied once here, so changing the Builder later does not touch a
     * StaffData already built. One Builder can build several independent instances.
     */
    private StaffData(Builder builder) {
        this.staffId = builder.staffId;
        this.staffName = builder.staffName;
        this.positionId = builder.positionId;
        this.accountId = builder.accountId;
        this.status = builder.status;
        this.tenantId = builder.tenantId;
        this.roleType = builder.roleType;
        this.positionName = builder.positionName;
        this.orgId = builder.orgId;
        this.poiId = builder.poiId;
        this.staffNum = builder.staffNum;
        this.staffNumFormat = builder.staffNumFormat;
    }

    public long getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public int getPositionId() {
        return positionId;
    }

    public int getAccountId() {
        return accountId;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getPoiId() {
        return poiId;
    }

    public int getStaffNum() {
        return staffNum;
    }

    public String getStaffNumFormat() {
        return staffNumFormat;
    }

    @Override
    public String toString() {
        // The text leaves out tenantId, orgId, poiId and the formatted staff number, so two
        // instances that differ only in those fields print the same.
        return "StaffData{staffId=" + staffId + ", staffName=" + staffName + ", staffNum=" + staffNum
                + ", positionId=" + positionId + ", positionName=" + positionName + ", accountId=" + accountId
                + ", status=" + status + ", roleType=" + roleType + "}";
    }

    /**
     * No field is required or validated, so any field never set stays 0 or null in the built
     * object.
     */
    public static class Builder {
        private long staffId;
        private String staffName;
        private int positionId;
        private int accountId;
        private int status;
        private long tenantId;
        private int roleType;
        private String positionName;
        private int orgId;
        private int poiId;
        private int staffNum;
        private String staffNumFormat;

        public Builder staffId(long staffId) {
            this.staffId = staffId;
            return this;
        }

        /**
         * name and staffName write the same field, and whichever is called last wins; for example,
         * name("A").staffName("B") builds an object whose getStaffName returns "B".
         */
        public Builder name(String name) {
            this.staffName = name;
            return this;
        }

        public Builder staffName(String staffName) {
            this.staffName = staffName;
            return this;
        }

        public Builder positionId(int positionId) {
            this.positionId = positionId;
            return this;
        }

        public Builder accountId(int accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder tenantId(long tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder roleType(int roleType) {
            this.roleType = roleType;
            return this;
        }

        public Builder positionName(String positionName) {
            this.positionName = positionName;
            return this;
        }

        public Builder orgId(int orgId) {
            this.orgId = orgId;
            return this;
        }

        public Builder poiId(int poiId) {
            this.poiId = poiId;
            return this;
        }

        /**
         * staffNo fills the staffNum field, which getStaffNum reads back; the builder and the
         * getter use different names for the same value.
         */
        public Builder staffNo(int staffNo) {
            this.staffNum = staffNo;
            return this;
        }

        /**
         * The formatted text is stored exactly as given and is not derived from staffNo, so the
         * two can disagree unless the caller sets both consistently.
         */
        public Builder formattedStaffNo(String formattedStaffNo) {
            this.staffNumFormat = formattedStaffNo;
            return this;
        }

        /**
         * Each call creates a new StaffData from the Builder's current values, so later builder
         * calls do not affect instances built earlier.
         */
        public StaffData build() {
            return new StaffData(this);
        }
    }
}
