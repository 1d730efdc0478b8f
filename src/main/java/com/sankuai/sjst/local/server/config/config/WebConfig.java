package com.sankuai.sjst.local.server.config.config;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * web 容器配置
 *
 */
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class WebConfig {
    /**
     * 监听地址
     */
    private String host;
    /**
     * 监听端口，0 表示由系统分配
     */
    private int port;
    /**
     * jetty 日志路径
     */
    private String logPath;
    /**
     * 过滤器类名，按顺序组成过滤链
     */
    private List<String> filters;
    /**
     * 路由表类名（com.sankuai.sjst.local.server.annotation.Route 的实现）
     */
    private List<String> routes;
    /**
     * 业务监听器，按顺序启动
     */
    private List<WebListener> listeners;
}
