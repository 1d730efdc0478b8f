/*
 * Carries six contact strings: name, phone, address, email, remark and code. All are private and
 * read through getters. Builder sets them on a private scratch instance, and build() returns a
 * copy via the copy constructor, so setters called after build() only affect later builds. No
 * value is checked or formatted, and each stays null until set.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 联系人信息配置
 */

public class ContactInfoConfig {

    /**
     * 联系人名称
     */
    private String name;

    /**
     * 联系人电话
     */
    private String phone;

    /**
     * 联系人地址
     */
    private String address;

    /**
     * 联系人邮箱
     */
    private String email;

    /**
     * 联系人备注
     */
    private String remark;

    /**
     * 编码
     */
    private String code;

    /**
     * Copies all six references; since Strings cannot change, the copy is fully independent of the
     * builder's instance. A null argument throws NullPointerException.
     */
    public ContactInfoConfig(ContactInfoConfig contactInfoConfig) {
        this.name = contactInfoConfig.name;
        this.phone = contactInfoConfig.phone;
        this.address = contactInfoConfig.address;
        this.email = contactInfoConfig.email;
        this.remark = contactInfoConfig.remark;
        this.code = contactInfoConfig.code;
    }

    public ContactInfoConfig() {
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getRemark() {
        return remark;
    }

    public String getCode() {
        return code;
    }

    public static class Builder {
        /**
         * Reusable: setName then build(), then setPhone then build(), gives a first config with a
         * null phone and a second with both values.
         */
        private ContactInfoConfig config = new ContactInfoConfig();

        public Builder setName(String name) {
            config.name = name;
            return this;
        }

        public Builder setPhone(String phone) {
            config.phone = phone;
            return this;
        }

        public Builder setAddress(String address) {
            config.address = address;
            return this;
        }

        public Builder setEmail(String email) {
            config.email = email;
            return this;
        }

        public Builder setRemark(String remark) {
            config.remark = remark;
            return this;
        }

        public Builder setCode(String code) {
            config.code = code;
            return this;
        }

        public ContactInfoConfig build() {
            return new ContactInfoConfig(config);
        }
    }
}
