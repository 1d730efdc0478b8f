/*
 * 挂账配置的读取接口：当前的挂账配置（未同步时为 null）；getConfig 是部分调用方用的名字。
 */
package com.sankuai.ng.config.sdk.credit;

public interface CreditConfig {

    CreditModel getCreditModel();

    /**
     * Delegates to getCreditModel, so implementers override only that method.
     */
    default CreditModel getConfig() {
        return getCreditModel();
    }
}
