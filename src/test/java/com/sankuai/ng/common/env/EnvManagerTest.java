/*
 * Drives the EnvManager singleton through three init calls on one temporary folder, each for app
 * env code 1 on POS, which the first assertion shows is DEV. Between them a listener sees one
 * change when setConfig switches to a freshly built STAGE config, and that same object becomes
 * current. forceRefresh decides whether the next init returns the saved STAGE or a new DEV.
 */
package com.sankuai.ng.common.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sankuai.ng.common.env.bean.EnvConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 环境：按打包环境生成配置（rmsAPI 指向本机）；切换后落盘并通知监听者；
 * forceRefresh 为 true 时下次启动读缓存，为 false 时按打包环境重新生成
 */
public class EnvManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only forceRefresh varies; folder, env code and platform stay fixed, so each init sees the
     * file written before.
     */
    private EnvContext context(boolean forceRefresh) {
        return new EnvContext.Builder().setForceRefresh(forceRefresh).setAppEnv(AppEnv.getByCode(1))
                .setEnvFile(folder.getRoot().getAbsolutePath()).setPlatformType(PlatformType.POS).build();
    }

    @Test
    public void switchedEnvIsSavedNotifiedAndReadBackOnlyWhenForceRefresh() {
        EnvManager manager = EnvManager.getInstance();
        manager.init(context(true));
        assertEquals(AppEnv.DEV, manager.getEnvConfig().appEnv);
        assertEquals("http://127.0.0.1:8600", manager.getCurrentEnv().getConfigByKey("rmsAPI").url);
        assertEquals(AppEnv.values().length, manager.getAllConfigs().size());

        final List<EnvConfig> notified = new ArrayList<>();
        EnvManager.EnvConfigListener listener = new EnvManager.EnvConfigListener() {
            @Override
            public void onConfigChanged(EnvConfig config) {
                notified.add(config);
            }
        };
        manager.addListener(listener);
        EnvConfig stage = manager.buildConfig(AppEnv.STAGE);
        manager.setConfig(stage);
        manager.removeListener(listener);
        assertEquals(1, notified.size());
        assertSame(stage, manager.getConfig());

        manager.init(context(true));
        assertEquals(AppEnv.STAGE, manager.getConfig().appEnv);

        manager.init(context(false));
        assertEquals(AppEnv.DEV, manager.getConfig().appEnv);
    }
}
