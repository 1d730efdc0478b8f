/*
 * 配置合并监听：增量配置到来时，把新应答里本模块的配置合并到缓存的应答（target）上，
 * 新应答没有本模块配置时保留 target 原有的。
 */
package com.sankuai.ng.config;

import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * Merges one module's part of source into target in place; mergeConfig returns nothing, so the
 * change lives only in target.
 */
public interface ConfigModuleHandler {

    void mergeConfig(ConfigRespThrift target, ConfigRespThrift source);
}
