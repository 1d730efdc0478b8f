/*
 * 会员积分一体化配置：是否启用，以及一体化明细（是否打开一体化、结账页的会员显示配置）。
 */
package com.sankuai.ng.config.sdk.loyaltyIntegrateConfig;

/**
 * Data holder with an enabled flag and an optional Detail. Detail's DisplayConfig exposes two
 * public boolean flags that are read directly.
 */
public class LoyaltyIntegrateModel {
    private boolean enabled;
    /**
     * Null until setDetail is called. LoyaltyIntegrateConfig.getDetail passes it through as is.
     */
    private Detail detail;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    /**
     * 一体化明细
     */
    public static class Detail {
        /**
         * Detail has no setters, so these values stay false and null unless written by some other
         * means.
         */
        private boolean integrationOn;
        private DisplayConfig displayConfig;

        public boolean isIntegrationOn() {
            return integrationOn;
        }

        public DisplayConfig getDisplayConfig() {
            return displayConfig;
        }
    }

    /**
     * 结账页的会员显示配置：是否允许使用会员、是否允许积分兑换
     */
    public static class DisplayConfig {
        /**
         * Public mutable fields with no accessors. Both default to false.
         */
        public boolean loyaltyAllowed;
        public boolean redeemEnabled;
    }
}
