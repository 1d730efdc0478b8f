/*
 * 测试环境提示服务（ServiceLocator 的 waiter_test_env_water_mask）：测试环境下页面显示水印，首页提示一次当前是测试环境
 */
package com.sankuai.ng.account.common.interfaces;

public interface IWaiterTestEnvModule {
    boolean isTestEnv();

    void showWatermark();

    void setWatermarkVisible(boolean visible);

    /**
     * Paired with setHintShown, this records whether the one-time test-environment hint has been
     * shown.
     */
    boolean isHintShown();

    void setHintShown(boolean shown);
}
