/*
 * Describes serial number formatting: a reset type that defaults to
 * SerialNumberResetType.ZERO_RESET, plus prefix, suffix and separator strings that are null until
 * set. All fields are package-private and read through getters. Builder fills a scratch instance
 * that inherits the reset default, and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 流水号配置，标识流水号的信息
 */
public final class SerialNumberConfig {

    /**
     * 重置类型
     */
    SerialNumberResetType resetType = SerialNumberResetType.ZERO_RESET;

    /**
     * 前缀
     */
    String prefix;

    /**
     * 后缀
     */
    String suffix;

    /**
     * 分隔符
     */
    String separator;

    /**
     * Copies the reset type and the three strings; since the values cannot change, the copy is
     * independent of the builder's instance. A null argument throws NullPointerException.
     */
    public SerialNumberConfig(SerialNumberConfig serialNumberConfig) {
        this.resetType = serialNumberConfig.resetType;
        this.prefix = serialNumberConfig.prefix;
        this.suffix = serialNumberConfig.suffix;
        this.separator = serialNumberConfig.separator;
    }

    public SerialNumberConfig() {
    }

    public SerialNumberResetType getResetType() {
        return resetType;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSeparator() {
        return separator;
    }

    public static class Builder {
        /**
         * Starts with resetType ZERO_RESET, so omitting setResetType keeps that default.
         */
        private SerialNumberConfig config = new SerialNumberConfig();

        /**
         * Passing null replaces the ZERO_RESET default with null, which getResetType() then
         * returns.
         */
        public Builder setResetType(SerialNumberResetType resetType) {
            config.resetType = resetType;
            return this;
        }

        public Builder setPrefix(String prefix) {
            config.prefix = prefix;
            return this;
        }

        public Builder setSuffix(String suffix) {
            config.suffix = suffix;
            return this;
        }

        public Builder setSeparator(String separator) {
            config.separator = separator;
            return this;
        }

        public SerialNumberConfig build() {
            return new SerialNumberConfig(config);
        }
    }

}
