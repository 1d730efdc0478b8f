/*
 * 团购券验券配置：是否开启验券（关闭时隐藏验券按钮）
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Carries one flag, false by default. Builder.build() returns a new instance copied from the
 * Builder's private working object, not that object itself.
 */
public class CouponVerifyConfig {

    boolean couponVerifyEnabled;

    /**
     * Copies the single flag. A null argument throws NullPointerException.
     */
    public CouponVerifyConfig(CouponVerifyConfig config) {
        this.couponVerifyEnabled = config.couponVerifyEnabled;
    }

    public CouponVerifyConfig() {
    }

    public boolean isCouponVerifyEnabled() {
        return couponVerifyEnabled;
    }

    public static class Builder {
        private CouponVerifyConfig config = new CouponVerifyConfig();

        public CouponVerifyConfig build() {
            return new CouponVerifyConfig(config);
        }
    }
}
