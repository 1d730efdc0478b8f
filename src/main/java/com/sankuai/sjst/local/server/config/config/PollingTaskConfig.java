/*
 * Describes one polling task: module, task class, priority, period, batch size, and network and
 * sync needs.
 */
package com.sankuai.sjst.local.server.config.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * dataSync starts as true, so a new instance counts as needing sync unless setDataSync(false) is
 * called.
 */
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class PollingTaskConfig {
    /**
     * 模块名称
     */
    private String module;

    /**
     * 类
     */
    private String taskClass;

    /**
     * 优先级
     */
    private int priority;

    /**
     * 定时周期
     */
    private int period;

    /**
     * 批次任务量
     */
    private int batchSize;

    /**
     * 是否需要网络
     */
    private boolean needNetwork;

    /**
     * 是否需要同步数据
     */
    private boolean dataSync = true;
}
