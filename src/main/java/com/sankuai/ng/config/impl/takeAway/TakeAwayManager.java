/*
 * 外带（自营外卖）配置在本机的持有者（单例），IConfigService.getTakeAway() 交出它：同步来的外带（自营外卖）配置存在这里（读取方法随其调用方加入）。
 */
package com.sankuai.ng.config.impl.takeAway;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.takeAway.TakeAwayConfig;
import com.sankuai.ng.config.sdk.takeAway.TakeAwayModel;

public final class TakeAwayManager extends ConfigHolderBase implements TakeAwayConfig {

    /**
     * volatile, so a model set by update on one thread is seen on others; null before the first
     * update.
     */
    private volatile TakeAwayModel model;

    private TakeAwayManager() {
    }

    public static TakeAwayManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Replaces the held model in one write, and null clears it.
     */
    public void update(TakeAwayModel model) {
        this.model = model;
    }

    /**
     * Lazily built on first getInstance, once, by class initialization.
     */
    private static class InstanceHolder {
        static final TakeAwayManager INSTANCE = new TakeAwayManager();
    }
}
