/*
 * 配置数据监听：拉取到某模块的配置后，由处理器调用 update 交给对应的缓存。
 */
package com.sankuai.ng.config.impl;

public interface ConfigListener<T> {
    void update(T data);
}
