/*
 * 动态码设置：是否启用动态码、顾客下单是否需服务员确认（业务设置，由同步下来的 TO 转换而来）。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Two independent flags, both false until set through the Builder. build() returns the instance
 * the Builder fills, not a copy, so every build() call on one Builder yields the same object and
 * later setter calls show through it.
 */
public class DynamicCodeSetting {
    private boolean dynamicCode;
    private boolean consumerOrderWaiterConfirm;

    public boolean isDynamicCode() {
        return dynamicCode;
    }

    public boolean isConsumerOrderWaiterConfirm() {
        return consumerOrderWaiterConfirm;
    }

    public static class Builder {
        private final DynamicCodeSetting setting = new DynamicCodeSetting();

        public Builder dynamicCode(boolean dynamicCode) {
            setting.dynamicCode = dynamicCode;
            return this;
        }

        public Builder consumerOrderWaiterConfirm(boolean consumerOrderWaiterConfirm) {
            setting.consumerOrderWaiterConfirm = consumerOrderWaiterConfirm;
            return this;
        }

        public DynamicCodeSetting build() {
            return setting;
        }
    }
}
