/*
 * Forwards each environment-config change from EnvConfigManager to the EnvInit given at
 * construction, unless a hot patch installed through PatchProxy takes the call instead.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.env.EnvConfigManager;
import com.sankuai.ng.common.env.bean.EnvConfig;

/**
 * appEnv 环境配置更改回调。
 */
public final class EnvConfigCallback implements EnvConfigManager.EnvConfigListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The one target for forwarded changes, set once in the constructor, so a callback always
     * feeds the same EnvInit.
     */
    private final EnvInit envInit;

    public EnvConfigCallback(EnvInit envInit) {
        this.envInit = envInit;
    }

    @Override
    public void onConfigChanged(EnvConfig env) {
        if (PatchProxy.isSupport(new Object[]{env}, this, patchRedirect, false, "7b00e7b222a1d1eb99f1f8191e5982ff", 4611686018427387904L, new Class[]{EnvConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{env}, this, patchRedirect, false, "7b00e7b222a1d1eb99f1f8191e5982ff", new Class[]{EnvConfig.class}, Void.TYPE);
        } else {
            envInit.onConfigChanged(env);
        }
    }
}
