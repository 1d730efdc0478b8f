/*
 * 改单配置：是否允许改单（关闭时隐藏改单按钮）
 */
package com.sankuai.ng.config.sdk.business;

/**
 * One flag, false by default. Builder.build() returns a new instance copied from the Builder's
 * private working object.
 */
public class ModifyOrderConfig {

    boolean modifyOrderEnabled;

    /**
     * Copies the one flag. A null argument throws NullPointerException.
     */
    public ModifyOrderConfig(ModifyOrderConfig config) {
        this.modifyOrderEnabled = config.modifyOrderEnabled;
    }

    public ModifyOrderConfig() {
    }

    public boolean isModifyOrderEnabled() {
        return modifyOrderEnabled;
    }

    public static class Builder {
        private ModifyOrderConfig config = new ModifyOrderConfig();

        public ModifyOrderConfig build() {
            return new ModifyOrderConfig(config);
        }
    }
}
