/*
 * 服务员端的配置同步服务：登录后首次拉取（带追踪 id）、之后的增量更新、停止同步与重置，
 * 以及当前配置版本；同步流发出的整数为同步进度
 */
package com.sankuai.ng.config.interfaces;

import io.reactivex.Flowable;

public interface IConfigSyncServiceWaiter {

    long getConfigVersion();

    void resetConfig();

    Flowable<Integer> startWaiterInit();

    Flowable<Integer> initWaiterConfig(String traceId);

    Flowable<Integer> startWaiterUpdate();

    /**
     * Like resetConfig, stopSync returns nothing, so callers get no completion signal from either.
     */
    void stopSync();
}
