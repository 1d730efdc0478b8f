/*
 * Wraps one private switch read by isSelectMealPeriodSwitch(); Builder sets it on a scratch
 * instance and build() returns a copy, false when unset.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 选择餐段配置，标识选择餐段的开关
 */
public final class SelectMealPeriodConfig {

    /**
     * 选择餐段开关
     */
    @ConvertField(intTrue = 1, value = "selectMealPeriodSwitch")
    private boolean selectMealPeriodSwitch;

    public boolean isSelectMealPeriodSwitch() {
        return selectMealPeriodSwitch;
    }

    /**
     * Used by build() to detach the result; null throws NullPointerException.
     */
    public SelectMealPeriodConfig(SelectMealPeriodConfig selectMealPeriodConfig) {
        this.selectMealPeriodSwitch = selectMealPeriodConfig.selectMealPeriodSwitch;
    }

    public SelectMealPeriodConfig() {
    }

    public static class Builder {
        /**
         * Starts false and is reused across every build() of this builder.
         */
        private SelectMealPeriodConfig config = new SelectMealPeriodConfig();

        public Builder setSelectMealPeriodSwitch(boolean selectMealPeriodSwitch) {
            config.selectMealPeriodSwitch = selectMealPeriodSwitch;
            return this;
        }

        public SelectMealPeriodConfig build() {
            return new SelectMealPeriodConfig(config);
        }
    }

}
