/*
 * Configures the app environment at startup and restarts the app when the environment changes.
 * runInit builds an EnvContext from the environment with code 1, the cache directory and the POS
 * platform. It hands it to EnvManager and then registers a change listener.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.EnvContext;
import com.sankuai.ng.common.env.PlatformType;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.ToastUtils;

/**
 * 环境初始化
 */
public class EnvInitializer extends BaseInit {

    public static final String ENV_INIT_NAME = "EnvInit";

    @Override
    public void runInit() {
        Logger2.report(ENV_INIT_NAME, "初始化环境为:1");
        // 切换后保存的环境重启后读回（EnvManager 只在 forceRefresh 时读缓存），重启生效
        EnvContext env = new EnvContext.Builder()
                .setForceRefresh(true)
                .setAppEnv(AppEnv.getByCode(1))
                .setEnvFile(AppContext.getContext().getCacheDir().getAbsolutePath())
                .setPlatformType(PlatformType.POS)
                .build();
        EnvManager.getInstance().init(env);
        // On any change the listener shows a toast and posts AppRestarter.INSTANCE to run 500 ms
        // later. The new environment takes effect only after the restart.
        EnvManager.getInstance().addListener(new EnvManager.EnvConfigListener() {
            @Override
            public void onConfigChanged(EnvConfig envConfig) {
                // 切换环境后重启生效
                ToastUtils.show("环境已切换，重启 App 生效");
                AppUtils.postToMainThreadDelayed(AppRestarter.INSTANCE, 500L);
            }
        });
    }

    @Override
    public String getInitName() {
        return ENV_INIT_NAME;
    }
}
