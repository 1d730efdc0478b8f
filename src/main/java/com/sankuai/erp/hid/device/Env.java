/*
 * Supplies the Android AbsPlatformManager through PlatformManagerProvider, creating one
 * AndroidPlatformManager lazily with double-checked locking on a volatile field and returning that
 * same object on every later call.
 */
package com.sankuai.erp.hid.device;

import com.sankuai.erp.hid.AbsPlatformManager;
import com.sankuai.erp.hid.PlatformManagerProvider;
import com.sankuai.erp.hid.annotation.KeepThis;

/**
 * Android环境适配器
 */
@KeepThis
public class Env implements PlatformManagerProvider {
    private volatile AndroidPlatformManager erpPlatformManager;

    @Override
    public AbsPlatformManager getPlatformManager() {
        if (erpPlatformManager == null) {
            synchronized (Env.class) {
                if (erpPlatformManager == null) {
                    erpPlatformManager = new AndroidPlatformManager();
                }
            }
        }
        return erpPlatformManager;
    }
}
