/*
 * 应用模式服务：当前是平板/收银/手机哪一端，平板上是服务员还是顾客点餐模式，以及两种模式的切换。
 * 实现见 business.common.pad.IAppModeServiceImpl，经 ServiceLocator 按 key "appModeService" 取得。
 */
package com.sankuai.ng.business.common.service;

import com.sankuai.ng.common.network.interceptor.BaseEnvInterceptor;

/**
 * The four default methods below apply to any implementation that does not override them.
 */
public interface IAppModeService {
    boolean isPadMode();

    boolean isPosMode();

    boolean isMobileMode();

    boolean isWaiterMode();

    boolean isCustomerMode();

    boolean isWaiterOnly();

    boolean isCustomerOnly();

    void switchToWaiterMode();

    void switchToCustomerMode();

    int getConfigModeValue();

    int getWaiterModeValue();

    /**
     * 门店是否开启了锁台（手动锁台或手动锁台+预结锁台）
     */
    boolean isLockTableMode();

    /**
     * 当前是否服务员登录操作（平板处于服务员模式）
     */
    boolean isWaiterLogin();

    /**
     * 桌台页回到前台时调用
     */
    void onPageResume();

    /**
     * 是否正在呼叫服务员
     */
    boolean isCallingWaiter();

    /**
     * 是否免验证：平板的验证码设置关闭时，下单不再弹验证码
     */
    boolean isVerifyFree();

    /**
     * 当前能否结账：顾客点餐模式下不能，须服务员操作
     */
    default boolean isCheckoutAllowed() {
        // Example: isCustomerMode true gives false; any other case gives true, whatever the device
        // end.
        return !isCustomerMode();
    }

    /**
     * 优惠失效时是否直接取消优惠（不再让服务员选择继续使用）；门店设置里没有这一项，未另行实现时不直接取消
     */
    default boolean isCancelCampaignAllowed() {
        return false;
    }

    /**
     * 是否调试模式（网络配置为调试环境）
     */
    default boolean isDebugMode() {
        // Reads the network interceptor's static flag, not any state of this service.
        return BaseEnvInterceptor.isDebug();
    }

    /**
     * 套餐内的子菜是否也打“套餐”标签；未另行实现时不打（只给外层套餐打）
     */
    default boolean isShowInnerComboTag() {
        return false;
    }
}
