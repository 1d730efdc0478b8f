/*
 * 主收银端的配置同步服务：当前配置版本、重置配置，以及自动、手动、启动时的同步与带追踪 id 的初始化拉取；
 * 同步流发出的整数为同步进度
 */
package com.sankuai.ng.config.interfaces;

import io.reactivex.Flowable;

public interface IConfigSyncService {

    /**
     * Returns a primitive long, so a config version can never be null here.
     */
    long getConfigVersion();

    void resetConfig();

    Flowable<Integer> startAutoSync();

    Flowable<Integer> startManualSync();

    Flowable<Integer> startInitSync();

    /**
     * Unlike the three parameterless start methods, this one takes a trace id and a flag, though
     * all four return the same Flowable<Integer> progress stream.
     */
    Flowable<Integer> initConfig(String traceId, boolean needUpdateConfig);
}
