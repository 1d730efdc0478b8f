/*
 * 平板点餐的验证配置：是否开启验证弹窗
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Outside this package enabled can be set only through Builder, and build() returns a copy, so
 * later setEnabled calls on the same builder leave configs already built unchanged.
 */
public class PadVerifyConfig {

    boolean enabled;

    /**
     * Copies the flag from another instance; a null argument throws NullPointerException.
     */
    public PadVerifyConfig(PadVerifyConfig config) {
        this.enabled = config.enabled;
    }

    public PadVerifyConfig() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class Builder {
        private PadVerifyConfig config = new PadVerifyConfig();

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public PadVerifyConfig build() {
            return new PadVerifyConfig(config);
        }
    }
}
