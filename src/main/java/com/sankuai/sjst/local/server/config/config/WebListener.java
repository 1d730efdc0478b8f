/*
 * Holds one listener entry, its bean name and its start mode, with Lombok accessors, toString and
 * value equality.
 */
package com.sankuai.sjst.local.server.config.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 业务监听器配置：name 为监听器的 bean 名（类全名），type 为同步或异步启动
 *
 */
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class WebListener {
    private String name;
    /**
     * Null when not configured; SyncType has only SYNC and ASYNC.
     */
    private SyncType type;
}
