/*
 * Wraps one private switch read by isQueryCustomerInfoSwitch(); Builder sets it on a scratch
 * instance and build() returns a copy, false when unset.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 顾客信息查询配置
 */

public final class CustomerQueryConfig {

    /**
     * 配置，用以标识查询顾客信息的开关
     */
    @ConvertField(intTrue = 1, value = "queryCustomerInfoSwitch")
    private boolean queryCustomerInfoSwitch;

    public boolean isQueryCustomerInfoSwitch() {
        return queryCustomerInfoSwitch;
    }

    /**
     * Used by build() to detach the result; null throws NullPointerException.
     */
    public CustomerQueryConfig(CustomerQueryConfig customerQueryConfig) {
        this.queryCustomerInfoSwitch = customerQueryConfig.queryCustomerInfoSwitch;
    }

    public CustomerQueryConfig() {
    }

    public static class Builder {
        /**
         * One scratch instance per builder, reused across build() calls.
         */
        private CustomerQueryConfig config = new CustomerQueryConfig();

        public Builder setQueryCustomerInfoSwitch(boolean queryCustomerInfoSwitch) {
            config.queryCustomerInfoSwitch = queryCustomerInfoSwitch;
            return this;
        }

        public CustomerQueryConfig build() {
            return new CustomerQueryConfig(config);
        }
    }

}
