/*
 * Holds two remotely managed configuration objects, business settings and A/B test settings, and
 * keeps them filled through Horn. init sets up Horn, enables debug mode outside release builds and
 * applies each config from Horn's local cache. refresh registers network listeners with device and
 * user parameters. Every update, whether cached or fetched, passes through HornConfigListener. The
 * listener parses the JSON into the held config's class and passes the result to that object's
 * inflate, so the field references never change.
 */
package com.sankuai.erp.waiter.ng.config;

import android.content.Context;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.business.common.horn.AbTestConfig;
import com.sankuai.ng.business.common.horn.BusinessConfig;
import com.sankuai.ng.business.common.horn.HornConfig;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.utils.MacAddressUtils;
import com.sankuai.ng.common.info.UserCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述   : 基于 Horn 的配置系统，在此统一管理系统配置
 */
public final class ConfigCenter {

    private static final String TAG = "HornConfigCenter";

    /**
     * This instance is created eagerly. The constructor is public, so other instances can exist,
     * but getInstance only ever returns this one.
     */
    private static final ConfigCenter INSTANCE = new ConfigCenter();

    // 业务配置
    public BusinessConfig businessConfig;

    // AB test
    public AbTestConfig abTestConfig;

    public ConfigCenter() {
        this.businessConfig = new BusinessConfig();
        this.abTestConfig = new AbTestConfig();
    }

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Horn.init(context);
        // Debug mode is set globally and for each config name, and is on whenever the build is not
        // a release environment.
        Horn.debug(context, !AppHelper.isReleaseEnv());
        Horn.debug(context, businessConfig.name(), !AppHelper.isReleaseEnv());
        Horn.debug(context, abTestConfig.name(), !AppHelper.isReleaseEnv());
        // 初始化本地缓存
        new HornConfigListener(businessConfig, true).onChanged(true, Horn.accessCache(businessConfig.name()));
        new HornConfigListener(abTestConfig, true).onChanged(true, Horn.accessCache(abTestConfig.name()));

        LoganLogger.info(TAG, "init");
    }

    public void refresh() {
        Map<String, Object> params = buildParams();
        // Both registrations share one parameter map, which is rebuilt on every refresh, so
        // current login and merchant values are sent.
        Horn.register(businessConfig.name(), new HornConfigListener(businessConfig, false), params);
        Horn.register(abTestConfig.name(), new HornConfigListener(abTestConfig, false), params);

        LoganLogger.info(TAG, String.format("refresh with: %s", params));
    }

    private Map<String, Object> buildParams() {

        Map<String, Object> params = new HashMap<>();
        // 商户号
        params.put("rms_merchant", UserCenter.getInstance().getMerchantNo());
        // 当前登录用户名称
        params.put("rms_username", UserCenter.getInstance().getUserName());
        // 版本号
        params.put("rms_version", DeviceInfo2.versionName);
        // MAC 地址
        params.put("rms_mac", MacAddressUtils.getMacAddress3(AppUtils.getApplication()));
        // 设备的 id
        params.put("rms_android_id", AppHelper.getAndroidId());

        return params;
    }

    private static class HornConfigListener implements HornCallback {

        private HornConfig config;

        /**
         * 是否来自缓存返回的回调
         */
        private boolean fromCache;

        public HornConfigListener(HornConfig config, boolean fromCache) {
            this.config = config;
            this.fromCache = fromCache;
        }

        @Override
        public void onChanged(boolean b, String s) {
            // A false flag means no usable config arrived, so the current values stay as they are.
            if (!b) {
                LoganLogger.error(TAG, String.format("Horn config: %s onChanged not available", config.name()));
                return;
            }

            LoganLogger.info(TAG, String.format("%s from %s, config: %s", config.name(), fromCache ? "cache" : "network", s));
            // 解析失败时不更新配置
            HornConfig parsed = null;
            try {
                // Parsing uses the runtime class of the held config, so each HornConfig subclass
                // is parsed into its own type.
                parsed = GsonUtils.fromJson(s, config.getClass());
            } catch (Exception e) {
                LoganLogger.error(TAG, "Config parsed failed", e);
            }
            // A thrown parse error and a null result both skip inflate, so a bad payload never
            // overwrites existing values.
            if (parsed == null) {
                return;
            }
            config.inflate(parsed);
        }
    }
}
