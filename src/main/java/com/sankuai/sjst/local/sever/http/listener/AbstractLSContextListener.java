package com.sankuai.sjst.local.sever.http.listener;

import javax.servlet.ServletContextListener;

/**
 * 本地服务业务监听器基类，由 LSContextListener 按 application.yml 中 web.listeners 的顺序调度
 */
public abstract class AbstractLSContextListener implements ServletContextListener {
}
