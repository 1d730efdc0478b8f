/*
 * Wraps one package-private boolean read via isCanShow(); Builder sets it on a scratch instance
 * and build() returns a copy, false when unset.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 是否可显示配置
 */
public class CanShowConfig {

    /**
     * 是否可显示
     */
    @ConvertField(intTrue = 1, value = "canShow")
    boolean canShow;

    /**
     * Makes the snapshot build() returns; null throws NullPointerException.
     */
    public CanShowConfig(CanShowConfig canShowConfig) {
        this.canShow = canShowConfig.canShow;
    }

    public CanShowConfig() {
    }

    public boolean isCanShow() {
        return canShow;
    }

    public static class Builder {
        private CanShowConfig config = new CanShowConfig();

        public Builder setCanShow(boolean canShow) {
            config.canShow = canShow;
            return this;
        }

        public CanShowConfig build() {
            return new CanShowConfig(config);
        }
    }

}
