/*
 * 埋点配置：是否调试环境（决定默认上报通道 techportal/eco）、创建上报客户端的工厂、默认附带的环境字段。
 */
package com.sankuai.ng.business.monitor.analysis;

import java.util.HashMap;

/**
 * AnalysisClient.withDefaults reads it on every report and accepts a null default map.
 */
public interface AnalysisConfig {

    boolean isDebug();

    AnalysisFactory getFactory();

    HashMap<String, Object> getCustomDefaultLab();
}
