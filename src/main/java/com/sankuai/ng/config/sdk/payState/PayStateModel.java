/*
 * 收银支付功能配置：扫码支付等支付功能是否开启。
 */
package com.sankuai.ng.config.sdk.payState;

/**
 * Fixed wrapper around one enabled flag, set when the model is constructed.
 */
public class PayStateModel {

    private final boolean enabled;

    public PayStateModel(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
