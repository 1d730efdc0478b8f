/*
 * Contract for accept-order configuration stored locally by key. The accept mode is derived from
 * the autoTakeOrder entry.
 */
package com.sankuai.sjst.rms.ls.odc.service;

import java.util.Map;

/**
 * 扫码点餐接单配置：本地保存云端下发的配置项，修改时先提交云端
 */
public interface OdcConfigService {

    /**
     * Returns null when the key has no stored entry.
     */
    String getConfig(String key);

    /**
     * 是否自动接单（autoTakeOrder 为 1）
     */
    boolean isAutoAccept();

    /**
     * 当前接单方式：1 自动接单，0 手动接单
     */
    Integer getAcceptOrderConfig();

    /**
     * 修改接单方式：先提交云端，成功后写入本地
     */
    boolean updateAutoAccept(Integer autoAccept, String operator);

    /**
     * 保存云端下发的配置项
     */
    void saveConfigs(Map<String, String> configs);
}
