/*
 * 配置模块处理器：判断一份配置应答里是否有本模块的配置，有则解析并交给本模块的配置管理类；
 * reset 在清空配置缓存时释放处理器里缓存的数据。ConfigDispatcher 按注册顺序逐个调用。
 */
package com.sankuai.ng.config;

import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;

public interface ConfigMergeable {

    ConfigModuleType getModuleType();

    boolean hasConfig(ConfigsTO configs);

    /**
     * Receives the whole ConfigsTO rather than this module's slice, so the handler picks out its
     * own part.
     */
    void applyConfig(ConfigsTO configs);

    void reset();
}
