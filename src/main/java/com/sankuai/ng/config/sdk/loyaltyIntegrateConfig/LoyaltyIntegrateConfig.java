/*
 * 会员积分一体化配置的读取接口：当前配置、配置是否启用、一体化是否打开。
 */
package com.sankuai.ng.config.sdk.loyaltyIntegrateConfig;

/**
 * Current loyalty integration model plus checks on it. The default methods derive their answers
 * from getConfig.
 */
public interface LoyaltyIntegrateConfig {

    LoyaltyIntegrateModel getConfig();

    boolean isEnabled(LoyaltyIntegrateModel config);

    boolean isIntegrationOn();

    /**
     * 一体化配置已启用
     */
    default boolean isOpen() {
        // getConfig may return null, so isEnabled has to accept a null argument.
        return isEnabled(getConfig());
    }

    /**
     * 一体化明细，没有配置时为 null
     */
    default LoyaltyIntegrateModel.Detail getDetail() {
        return getConfig() == null ? null : getConfig().getDetail();
    }
}
