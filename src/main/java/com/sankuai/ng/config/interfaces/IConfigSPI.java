/*
 * 配置变化的端上处理：登录拉完配置后开始监听（配置版本不一致的提示、配置变更长连接消息），
 * 收到配置变更时按端上的方式拉取或提示
 */
package com.sankuai.ng.config.interfaces;

import com.sankuai.ng.config.ConfigExtParam;

/**
 * Declares three abstract methods and no defaults, so every implementation must supply all three.
 */
public interface IConfigSPI {

    void startListening();

    void stopListening();

    void onConfigChanged(ConfigExtParam configParam, boolean needUpdate);
}
