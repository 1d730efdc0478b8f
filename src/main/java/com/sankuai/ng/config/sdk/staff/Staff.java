/*
 * 一名员工（由提成配置的员工转成）：员工 id、姓名、状态、类型、性别、账号 id、职务类型与员工编码
 */
package com.sankuai.ng.config.sdk.staff;

/**
 * Only id and name can be read back through getters; all fields are written through the Builder.
 */
public class Staff {

    private long id;
    private String name;
    private int status;
    private int type;
    private int gender;
    private int jobType;
    private long accountId;
    private String code;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The Builder writes straight into one Staff made when the Builder is created, so every
     * build() call returns that same instance. Setters called after build() still change the Staff
     * already handed out.
     */
    public static class Builder {
        /**
         * Fields left unset keep Java defaults: 0 for the numeric fields and null for name and
         * code.
         */
        private final Staff staff = new Staff();

        public Builder id(long id) {
            staff.id = id;
            return this;
        }

        public Builder name(String name) {
            staff.name = name;
            return this;
        }

        public Builder status(int status) {
            staff.status = status;
            return this;
        }

        public Builder type(int type) {
            staff.type = type;
            return this;
        }

        public Builder gender(int gender) {
            staff.gender = gender;
            return this;
        }

        public Builder jobType(int jobType) {
            staff.jobType = jobType;
            return this;
        }

        public Builder accountId(long accountId) {
            staff.accountId = accountId;
            return this;
        }

        public Builder code(String code) {
            staff.code = code;
            return this;
        }

        public Staff build() {
            return staff;
        }
    }
}
