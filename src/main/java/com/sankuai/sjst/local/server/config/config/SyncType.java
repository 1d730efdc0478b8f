package com.sankuai.sjst.local.server.config.config;

/**
 * 监听器启动方式：SYNC 在容器线程上依次执行，ASYNC 各自起线程
 */
public enum SyncType {
    SYNC,
    ASYNC
}
