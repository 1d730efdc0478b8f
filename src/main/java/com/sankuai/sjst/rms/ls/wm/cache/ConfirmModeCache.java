/*
 * Holds one volatile confirm-mode value. clear() sets it to null, and volatile makes that reset
 * visible to other threads at once.
 */
package com.sankuai.sjst.rms.ls.wm.cache;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 外卖接单方式的缓存，外卖模块启动、停止时清空
 */
@Singleton
public class ConfirmModeCache {

    @Inject
    CloudApi cloudApi;

    private volatile Integer confirmMode;

    @Inject
    public ConfirmModeCache() {
    }

    public void clear() {
        confirmMode = null;
    }
}
