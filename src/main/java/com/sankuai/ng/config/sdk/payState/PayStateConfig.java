/*
 * 收银支付功能配置的读取接口：当前的支付功能配置（未同步时为 null）。
 */
package com.sankuai.ng.config.sdk.payState;

/**
 * Single accessor for the pay state model. Callers must handle a null result.
 */
public interface PayStateConfig {

    PayStateModel getPayStateModel();
}
