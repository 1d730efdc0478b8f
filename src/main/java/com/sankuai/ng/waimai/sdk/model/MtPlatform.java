/*
 * Singleton describing the MT platform for group-code input events: its name and type come from
 * UnifiedWmPlatformTypeEnum.MT, and its service provider is always 0.
 */
package com.sankuai.ng.waimai.sdk.model;

import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;

public final class MtPlatform implements GroupCodeInputEventConsumer {

    @Override
    public String getName() {
        return UnifiedWmPlatformTypeEnum.MT.toString();
    }

    @Override
    public UnifiedWmPlatformTypeEnum getPlatformType() {
        return UnifiedWmPlatformTypeEnum.MT;
    }

    @Override
    public int getServiceProvider() {
        // Fixed at 0, not looked up.
        return 0;
    }

    /**
     * Holder idiom: INSTANCE is built lazily the first time getInstance runs, and class
     * initialization makes it happen exactly once.
     */
    public static MtPlatform getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 使用静态内部类实现单例模式，来保证线程安全性
    private static class InstanceHolder {
        static final MtPlatform INSTANCE = new MtPlatform();
    }
}
