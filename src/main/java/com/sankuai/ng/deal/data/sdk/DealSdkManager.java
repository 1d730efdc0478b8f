/*
 * 交易 SDK 的入口：启动时由宿主链式设置开关、所在的端与门店配置的查询方式后 init（本端没有读那些开关的代码，只记下端与查询方式）；
 * 未设端时按运行中应用的包名给出（Pad 包为安卓 Pad，服务员手机包为安卓点菜助手，其余不属二者时为 null）。
 */
package com.sankuai.ng.deal.data.sdk;

import android.text.TextUtils;

import com.sankuai.ng.common.info.AppInfo;

public final class DealSdkManager {

    /**
     * Created eagerly when the class loads. The constructor is private, so getInstance is the only
     * way in, and every setter changes state that all callers share.
     */
    private static final DealSdkManager INSTANCE = new DealSdkManager();

    private AppType appType;
    private OptConfigProvider optConfigProvider;
    /**
     * Volatile, so a thread calling isInitialized sees a flag that init set on another thread. The
     * other fields here have no such visibility guarantee.
     */
    private volatile boolean initialized;
    private boolean kmpPickCountEnable;

    private DealSdkManager() {
    }

    public static DealSdkManager getInstance() {
        return INSTANCE;
    }

    public DealSdkManager setDebug(boolean debug) {
        return this;
    }

    /**
     * Stored for isMultiCountEnabled, which reads false until this is called with true.
     */
    public DealSdkManager setKmpPickCountEnable(boolean kmpPickCountEnable) {
        this.kmpPickCountEnable = kmpPickCountEnable;
        return this;
    }

    /** 加料等是否按菜品份数计数 */
    public boolean isMultiCountEnabled() {
        return kmpPickCountEnable;
    }

    public DealSdkManager setPad(boolean pad) {
        return this;
    }

    public DealSdkManager setAssistant(boolean assistant) {
        return this;
    }

    public DealSdkManager setCartEnable(boolean cartEnable) {
        return this;
    }

    public DealSdkManager setStockEnable(boolean stockEnable) {
        return this;
    }

    public DealSdkManager setNetLoggerBytesThreshold(long netLoggerBytesThreshold) {
        return this;
    }

    /**
     * A non-null value here overrides the package-name lookup in getAppType. Passing null brings
     * that lookup back.
     */
    public DealSdkManager setAppType(AppType appType) {
        this.appType = appType;
        return this;
    }

    /**
     * 门店配置（按 key 取值）的查询方式，getConfig 经它取值
     */
    public DealSdkManager setOptConfigProvider(OptConfigProvider optConfigProvider) {
        // Kept as given. getConfig asks it again on every call, with no caching in this class.
        this.optConfigProvider = optConfigProvider;
        return this;
    }

    /**
     * Only raises the flag. It does not check that an app type or a config provider was set first.
     */
    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 门店配置 key 的值；未设查询方式时为 null
     */
    public String getConfig(String key) {
        return optConfigProvider == null ? null : optConfigProvider.getConfig(key);
    }

    /**
     * Works the answer out on each call, so an app type set after init still takes effect.
     */
    public AppType getAppType() {
        if (appType != null) {
            return appType;
        }
        // TextUtils.equals treats a null package name as unequal to both literals, so null falls
        // through to the final null result.
        if (TextUtils.equals(AppInfo.packageName, "com.sankuai.erp.rms.waiter.pad")) {
            return AppType.PAD_ANDROID;
        } else if (TextUtils.equals(AppInfo.packageName, "com.sankuai.erp.ng.waiter")) {
            return AppType.ASSISTANT_ANDROID;
        }
        return null;
    }

    /**
     * 按 key 查门店配置的值
     */
    public interface OptConfigProvider {
        String getConfig(String key);
    }
}
