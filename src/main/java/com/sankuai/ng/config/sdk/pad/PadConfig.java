/*
 * 平板点餐配置的查询接口：当前的平板配置模型，以及本机保存的平板 id 是否在配置的平板列表中。
 */
package com.sankuai.ng.config.sdk.pad;

/**
 * matchesPadIds takes two stored ids to check against the configured pad lists.
 */
public interface PadConfig {
    PadModel getModel();

    boolean matchesPadIds(long storedLeft, long storedRight);
}
