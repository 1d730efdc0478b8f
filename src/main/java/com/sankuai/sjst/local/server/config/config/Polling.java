package com.sankuai.sjst.local.server.config.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * 定时任务
 *
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class Polling {
    /**
     * 轮询任务列表
     */
    List<PollingTaskConfig> taskList;
}
