/*
 * Singleton Runnable that ends the app through AppUtils.exitApp. SdkInitializer.onEnvConfigChanged
 * posts it to the main thread 500 ms after showing its toast, so switching environment always ends
 * in an exit.
 */
package com.sankuai.erp.waiter.init.normal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;

/**
 * App重启任务，切换环境重启时使用
 */
public final class AppRestartTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Shared instance handed to AppUtils.postToMainThreadDelayed. It stays null when a patch
     * redirect handles the static initializer, because that branch assigns nothing else.
     */
    public static final Runnable INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "8eaefa3932e380ed11505e03ac72b9ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "8eaefa3932e380ed11505e03ac72b9ab", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new AppRestartTask();
        }
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c72b068c6d6aaf6260afc29ed0e88138", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c72b068c6d6aaf6260afc29ed0e88138", new Class[0], Void.TYPE);
        } else {
            AppUtils.exitApp();
        }
    }
}
