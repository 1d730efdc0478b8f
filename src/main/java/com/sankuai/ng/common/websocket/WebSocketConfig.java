package com.sankuai.ng.common.websocket;

import com.sankuai.ng.common.websocket.heartbeat.HeartBeatConfig;

import java.util.Map;

/**
 * websocket配置项
 *
 */
public interface WebSocketConfig
{
    /**
     * websocket连接地址
     *
     * @return websocket连接地址
     */
    String getUrl();

    /**
     * websocket扩展Header
     *
     * @return websocket扩展Header
     */
    Map<String, String> getExtraHeaders();

    /**
     * 当前模式是不是从机模式
     *
     * @return true表示从机模式
     */
    boolean isSlave();

    /**
     * websocket的心跳配置项
     *
     * @return 心跳配置项
     */
    HeartBeatConfig getHeartBeat();
}
