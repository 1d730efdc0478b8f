package com.sankuai.sjst.local.server.config.config;

import lombok.Data;

/**
 * IM（xm）连接配置，application.yml 的 xmConfig 段
 */
@Data
public class XmConfig {
}
