/*
 * Wraps one private boolean read by isDisplay(); Builder sets it on a scratch instance and
 * build() returns a copy, false when unset.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 标识是否显示的配置
 */
public final class DisplayConfig {

    /**
     * 标识
     */
    @ConvertField(intTrue = 1, value = "display")
    private boolean display;

    public DisplayConfig() {
    }

    public boolean isDisplay() {
        return display;
    }

    /**
     * Declared after the getter but is what build() calls; null throws NullPointerException.
     */
    public DisplayConfig(DisplayConfig displayConfig) {
        this.display = displayConfig.display;
    }

    public static class Builder {
        private DisplayConfig config = new DisplayConfig();

        public Builder setDisplay(boolean display) {
            config.display = display;
            return this;
        }

        public DisplayConfig build() {
            return new DisplayConfig(config);
        }
    }

}
