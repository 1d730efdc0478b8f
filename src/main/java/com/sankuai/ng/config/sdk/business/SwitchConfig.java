/*
 * Wraps one open/closed boolean that starts false; it can be made through Builder, the copy
 * constructor, or the boolean constructor.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 开关配置
 *
 */
public class SwitchConfig {
    /**
     * 开关
     */
    @ConvertField(intTrue = 1, value = "open")
    boolean open = false;

    public SwitchConfig(SwitchConfig switchConfig) {
        this.open = switchConfig.open;
    }

    public SwitchConfig() {
    }

    /**
     * Sets the flag directly, giving the same result as new Builder().setOpen(open).build().
     */
    public SwitchConfig(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    public static class Builder {
        private SwitchConfig config = new SwitchConfig();

        public Builder setOpen(boolean open) {
            config.open = open;
            return this;
        }

        public SwitchConfig build() {
            return new SwitchConfig(config);
        }
    }
}
