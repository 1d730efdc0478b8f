/*
 * Singleton describing the self-pickup platform for group-code input events: its name and type
 * come from UnifiedWmPlatformTypeEnum.SELF_PICKUP, and its service provider is always 0.
 */
package com.sankuai.ng.waimai.sdk.model;

import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;

public final class SelfPickPlatform implements GroupCodeInputEventConsumer {

    @Override
    public String getName() {
        return UnifiedWmPlatformTypeEnum.SELF_PICKUP.toString();
    }

    @Override
    public UnifiedWmPlatformTypeEnum getPlatformType() {
        return UnifiedWmPlatformTypeEnum.SELF_PICKUP;
    }

    @Override
    public int getServiceProvider() {
        // Fixed at 0, whatever service-package state exists.
        return 0;
    }

    /**
     * Returns the one holder-built instance, created when this is first called.
     */
    public static SelfPickPlatform getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 使用静态内部类实现单例模式，来保证线程安全性
    private static class InstanceHolder {
        static final SelfPickPlatform INSTANCE = new SelfPickPlatform();
    }
}
