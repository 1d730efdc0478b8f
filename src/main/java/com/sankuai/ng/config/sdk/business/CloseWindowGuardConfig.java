/*
 * Wraps one private boolean switch read by isPreventCloseWindowsSwitch(). Builder sets it on a
 * scratch instance and build() returns a copy, so the built object cannot be altered through the
 * builder.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 防止关闭窗口配置，标识防止关闭窗口的开关
 */
public final class CloseWindowGuardConfig {

    /**
     * 配置，用以标识防止关闭窗口的开关
     */
    @ConvertField(intTrue = 1, value = "preventCloseWindowsSwitch")
    private boolean preventCloseWindowsSwitch;

    /**
     * Copies the switch; a null argument throws NullPointerException.
     */
    public CloseWindowGuardConfig(CloseWindowGuardConfig closeWindowGuardConfig) {
        this.preventCloseWindowsSwitch = closeWindowGuardConfig.preventCloseWindowsSwitch;
    }

    public CloseWindowGuardConfig() {
    }

    public boolean isPreventCloseWindowsSwitch() {
        return preventCloseWindowsSwitch;
    }

    public static class Builder {
        /**
         * Starts false, so build() with no setter call yields a config whose switch is off.
         */
        private CloseWindowGuardConfig config = new CloseWindowGuardConfig();

        public Builder setPreventCloseWindowsSwitch(boolean preventCloseWindowsSwitch) {
            config.preventCloseWindowsSwitch = preventCloseWindowsSwitch;
            return this;
        }

        public CloseWindowGuardConfig build() {
            return new CloseWindowGuardConfig(config);
        }
    }

}
