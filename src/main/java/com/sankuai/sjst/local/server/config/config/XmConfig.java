package com.sankuai.sjst.local.server.config.config;

import lombok.Data;

/**
 * 大象（xm）连接配置，application.yml 的 xmConfig 段
 */
@Data
public class XmConfig {
}
