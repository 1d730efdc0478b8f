package com.sankuai.sjst.local.server.config.config;

import lombok.Data;

/**
 * 线程配置，application.yml 的 thread 段
 */
@Data
public class ThreadConfig {
}
