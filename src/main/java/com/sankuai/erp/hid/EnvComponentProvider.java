/*
 * Creates one platform manager provider the first time the class is used. It loads
 * com.sankuai.erp.hid.device.Env by name and instantiates it through its no-argument constructor,
 * and getPlatformManager then delegates to that instance. Errors from loading, instantiation and
 * access are logged but not rethrown.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.log.HIDLog;

/**
 * 用于加载不同监听环境的包级类
 * 通过反射实例化 com.sankuai.erp.hid.device.Env 获取平台管理器
 */
class EnvComponentProvider {

    private static final String LOG_TAG = "EnvComponentProvider";

    private static PlatformManagerProvider provider;

    static {
        try {
            provider = (PlatformManagerProvider)Class.forName("com.sankuai.erp.hid.device.Env").newInstance();
        } catch (final ClassNotFoundException e) {
            HIDLog.e(LOG_TAG, "class not find", e);
        } catch (final InstantiationException e) {
            HIDLog.e(LOG_TAG, "实例异常", e);
        } catch (final IllegalAccessException e) {
            HIDLog.e(LOG_TAG, "访问异常", e);
        }
    }

    static AbsPlatformManager getPlatformManager() {
        return provider.getPlatformManager();
    }
}
