/*
 * Holds one PreferentialShowType value, package-private and read via getShowType(); Builder sets
 * it on a scratch instance and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 标识优惠方案显示方式的配置类
 */
public final class PreferentialShowConfig {

    /**
     * 优惠方案显示方式
     */
    PreferentialShowType showType;

    public PreferentialShowConfig(PreferentialShowConfig preferentialShowConfig) {
        this.showType = preferentialShowConfig.showType;
    }

    public PreferentialShowConfig() {
    }

    public PreferentialShowType getShowType() {
        return showType;
    }

    public static class Builder {
        private PreferentialShowConfig config = new PreferentialShowConfig();

        /**
         * Accepts null, which build() copies as is, so getShowType() returns null when never set
         * or set to null.
         */
        public Builder setShowType(PreferentialShowType showType) {
            config.showType = showType;
            return this;
        }

        public PreferentialShowConfig build() {
            return new PreferentialShowConfig(config);
        }
    }

}
