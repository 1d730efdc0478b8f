/*
 * Singleton describing the self-run platform for group-code input events. Its name and type come
 * from UnifiedWmPlatformTypeEnum.SELF_RUN, and unlike the other platforms its service provider is
 * read from ServicePackageManager.
 */
package com.sankuai.ng.waimai.sdk.model;

import com.sankuai.ng.business.onlineorder.utils.ServicePackageManager;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;

public final class SelfRunPlatform implements GroupCodeInputEventConsumer {

    @Override
    public String getName() {
        return UnifiedWmPlatformTypeEnum.SELF_RUN.toString();
    }

    @Override
    public UnifiedWmPlatformTypeEnum getPlatformType() {
        return UnifiedWmPlatformTypeEnum.SELF_RUN;
    }

    @Override
    public int getServiceProvider() {
        // Reads the provider from the service package only when the manager reports it available;
        // otherwise returns 0, the same value the other platforms return. The check is repeated on
        // every call, so the result can change while the app runs.
        return ServicePackageManager.getInstance().isAvailable() ? ServicePackageManager.getInstance().getServiceProviderInfo().getServiceProvider() : 0;
    }

    /**
     * Lazily created through the holder class, and every call returns the same instance.
     */
    public static SelfRunPlatform getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 使用静态内部类实现单例模式，来保证线程安全性
    private static class InstanceHolder {
        static final SelfRunPlatform INSTANCE = new SelfRunPlatform();
    }
}
