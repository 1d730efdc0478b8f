/*
 * Singleton EnvConfigListener that SdkInitializer.initEnvConfig adds to EnvManager right after
 * EnvManager.init. Every configuration change is passed unchanged to
 * SdkInitializer.onEnvConfigChanged, which shows a toast and schedules AppRestartTask.
 */
package com.sankuai.erp.waiter.init.normal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.env.EnvManager.EnvConfigListener;
import com.sankuai.ng.common.env.bean.EnvConfig;

/**
 * 环境配置监听器
 */
public final class EnvChangeListener implements EnvConfigListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Instance registered with EnvManager. It is null if a patch redirect takes over the static
     * initializer, since that branch assigns nothing else.
     */
    public static final EnvConfigListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f15bac526bf9573ef40935ade10dafe1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f15bac526bf9573ef40935ade10dafe1", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new EnvChangeListener();
        }
    }

    /**
     * Nothing here filters by environment, so every callback leads to the restart path, whatever
     * appEnv the config carries.
     */
    @Override
    public void onConfigChanged(EnvConfig envConfig) {
        if (PatchProxy.isSupport(new Object[]{envConfig}, this, patchRedirect, false, "d893af6396b7904a66ff77f3d72f33a4", 4611686018427387904L, new Class[]{EnvConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{envConfig}, this, patchRedirect, false, "d893af6396b7904a66ff77f3d72f33a4", new Class[]{EnvConfig.class}, Void.TYPE);
        } else {
            SdkInitializer.onEnvConfigChanged(envConfig);
        }
    }
}
