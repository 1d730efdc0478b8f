/*
 * 加料配置：是否隐藏加料按钮
 */
package com.sankuai.ng.config.sdk.business;

public class SideDishConfig {

    boolean sideDishHidden;

    /**
     * Copies the flag from another instance; a null argument throws NullPointerException.
     */
    public SideDishConfig(SideDishConfig config) {
        this.sideDishHidden = config.sideDishHidden;
    }

    public SideDishConfig() {
    }

    public boolean isSideDishHidden() {
        return sideDishHidden;
    }

    /**
     * Builder has no setter and its config is private, so build() always returns a config with
     * sideDishHidden false.
     */
    public static class Builder {
        private SideDishConfig config = new SideDishConfig();

        public SideDishConfig build() {
            return new SideDishConfig(config);
        }
    }
}
