/*
 * Describes receipt number formatting: an int length plus prefix, suffix and separator strings,
 * all package-private and read through getters. Builder fills a scratch instance and build()
 * returns a copy. No relation between the length and the strings is checked here.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 单号配置，标识单号的信息
 */
public final class ReceiptNumberConfig {

    /**
     * 长度
     */
    int length;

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
     * Copies all four fields; a null argument throws NullPointerException.
     */
    public ReceiptNumberConfig(ReceiptNumberConfig receiptNumberConfig) {
        this.length = receiptNumberConfig.length;
        this.prefix = receiptNumberConfig.prefix;
        this.suffix = receiptNumberConfig.suffix;
        this.separator = receiptNumberConfig.separator;
    }

    public ReceiptNumberConfig() {
    }

    public int getLength() {
        return length;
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
         * Starts with length 0 and null strings, so build() after only setPrefix("A") gives prefix
         * "A", length 0 and null suffix and separator.
         */
        private ReceiptNumberConfig config = new ReceiptNumberConfig();

        public Builder setPrefix(String prefix) {
            config.prefix = prefix;
            return this;
        }

        public Builder setLength(int length) {
            config.length = length;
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

        public ReceiptNumberConfig build() {
            return new ReceiptNumberConfig(config);
        }
    }

}
