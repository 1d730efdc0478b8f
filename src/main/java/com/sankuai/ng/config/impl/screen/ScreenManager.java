/*
 * 副屏配置在本机的持有者（单例），IConfigService.getScreen() 交出它：同步来的副屏配置存在这里（读取方法随其调用方加入）。
 */
package com.sankuai.ng.config.impl.screen;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.screen.ScreenConfig;
import com.sankuai.ng.config.sdk.screen.ScreenModel;

public final class ScreenManager extends ConfigHolderBase implements ScreenConfig {

    /**
     * volatile keeps a model written on one thread visible to readers on others. The field is null
     * until update runs.
     */
    private volatile ScreenModel model;

    private ScreenManager() {
    }

    public static ScreenManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A single reference write replaces the whole model; null is accepted.
     */
    public void update(ScreenModel model) {
        this.model = model;
    }

    private static class InstanceHolder {
        static final ScreenManager INSTANCE = new ScreenManager();
    }
}
